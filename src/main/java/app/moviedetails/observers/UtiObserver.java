/*
 * Shared, stateless LiveData observer, reached through INSTANCE, that accepts any value and does
 * nothing.
 */
package app.moviedetails.observers;

import androidx.lifecycle.Observer;

public final class UtiObserver implements Observer {
    public static final UtiObserver INSTANCE = new UtiObserver();

    @Override
    public final void onChanged(Object obj) {
        // The received value is ignored.
    }
}
