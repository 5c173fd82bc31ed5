// Stand-in for the data-binding runtime's ObservableBoolean (not served by a registry). The value is
// the field b; g() is the change notification.
package androidx.databinding;

public class ObservableBoolean {
    public boolean b;

    public ObservableBoolean() {
    }

    public ObservableBoolean(boolean value) {
        this.b = value;
    }

    public void set(boolean value) {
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
