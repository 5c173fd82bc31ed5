// Compile shell: area K fills it (it points TaskRunnable at presenters.*, then deletes this).
package holders;

public class PresenterHolder2 {
    public Delegate delegate;

    public interface Delegate {
        void update(boolean value);
    }

    public static class PresenterListener {
        public PresenterHolder2 holder;
    }
}
