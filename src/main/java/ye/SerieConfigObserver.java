// Compile shell: area H fills it.
package ye;

import com.thaidramapro.ui.player.activities.EasyPlexMainPlayer;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class SerieConfigObserver implements Observer<Object> {

    public SerieConfigObserver(EasyPlexMainPlayer player) {
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Object value) {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
