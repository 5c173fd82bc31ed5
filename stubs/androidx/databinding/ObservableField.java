// Stand-in for the data-binding runtime's ObservableField (not served by a registry). It keeps the
// value in the field b, as the app's code reads it; g() is the change notification.
package androidx.databinding;

public class ObservableField<T> {
    public T b;

    public ObservableField() {
    }

    public ObservableField(T value) {
        this.b = value;
    }

    public void set(T value) {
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
