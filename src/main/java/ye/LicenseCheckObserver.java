/*
 * Rx observer on a licence check whose values are stored as text in the player's shared
 * preferences under verificationKey.
 */
package ye;

import com.thaidramapro.ui.player.activities.EasyPlexMainPlayer;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/** Stores the code the licence server accepts; a refusal stores nothing. */
public class LicenseCheckObserver implements Observer<Object> {
    public final EasyPlexMainPlayer player;

    public LicenseCheckObserver(EasyPlexMainPlayer player) {
        this.player = player;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Object value) {
        // apply writes to disk in the background; each new value overwrites the previous one under
        // the same key.
        player.sharedPreferences.edit().putString(player.verificationKey, String.valueOf(value)).apply();
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
