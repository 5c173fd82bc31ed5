// Compile shell: area K fills it.
package history;

public class HistoryMenu {
    public HistoryAdapter.Binder holder, binder;
}
