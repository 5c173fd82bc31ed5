// Compile shell: area J fills it.
package listeners;

import android.content.Context;

public class OptionHolder {
    public Context context;

    public static class OptionConstants {
        public OptionHolder owner;
    }
}
