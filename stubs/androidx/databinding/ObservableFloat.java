// Stand-in for the data-binding runtime's ObservableFloat (not served by a registry). The value is
// the field b; g() is the change notification.
package androidx.databinding;

public class ObservableFloat {
    public float b;

    public ObservableFloat() {
    }

    public ObservableFloat(float value) {
        this.b = value;
    }

    public void set(float value) {
        if (value != b) {
            b = value;
            g();
        }
    }

    /**
     * Empty, so set notifies no one; the data-binding runtime notifies registered callbacks.
     */
    public void g() {
    }
}
