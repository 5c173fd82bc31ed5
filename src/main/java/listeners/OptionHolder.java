/*
 * Keeps a context that the nested constants object reaches through its owner field.
 */
package listeners;

import android.content.Context;

/** A row option holder whose constants show the cast queue popup (DispatchAction kind 12). */
public class OptionHolder {
    public Context context;

    public static class OptionConstants {
        public OptionHolder owner;
    }
}
