/*
 * Stateless dialog listener whose onClick ignores both arguments; the static initializer builds
 * the one shared instance.
 */
package app.resolver;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {
    public static final NoOpClickListener instance;

    public final void onClick(DialogInterface dialog, int which) {
    }

    static {
        NoOpClickListener listener = new NoOpClickListener();
        instance = listener;
    }
}
