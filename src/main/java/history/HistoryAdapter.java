// Compile shell: area K fills it.
package history;

public class HistoryAdapter {
    public Binder holder, binder;

    public static class Binder {
        public HistoryFragment.HistoryActions owner, this$1;
    }
}
