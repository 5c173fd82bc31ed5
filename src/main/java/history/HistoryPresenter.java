/*
 * Mutable holders that link a presenter to an adapter Binder.
 */
package history;

public class HistoryPresenter {
    public HistoryAdapter.Binder binder;

    public static class HistoryHolder {
        public HistoryPresenter presenter;
    }
}
