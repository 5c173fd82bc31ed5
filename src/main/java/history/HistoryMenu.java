/*
 * Wraps the adapter's Binder so that plays started from the menu can be told apart from row taps.
 */
package history;

/** The Play item of a history row's menu. */
public class HistoryMenu {
    public final HistoryAdapter.Binder holder, binder;

    public HistoryMenu(HistoryAdapter.Binder binder) {
        this.holder = this.binder = binder;
    }
}
