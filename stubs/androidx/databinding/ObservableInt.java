// Stand-in for the data-binding runtime's ObservableInt (not served by a registry). The value is the
// field b; g() is the change notification.
package androidx.databinding;

public class ObservableInt {
    public int b;

    public ObservableInt() {
    }

    public ObservableInt(int value) {
        this.b = value;
    }

    public void set(int value) {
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
