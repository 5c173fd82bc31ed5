/*
 * Observes the reply to a favourite toggle for one row. The star icon shows the new state and the
 * row's lists are reloaded through TaskRunnable, while an error shows the app's error notice.
 */
package presenters;

import android.widget.ImageView;

import com.thaidramapro.R;

import app.elretec.TaskRunnable;
import favorites.FavoriteResponse;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import utils.AdUtils;

/** Shows the favourite state the server answered, then reloads the lists. */
public class VisibilityObserver implements Observer<FavoriteResponse> {
    private final VisibilityListenerHolder.VisibilityListener listener;

    public VisibilityObserver(VisibilityListenerHolder.VisibilityListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(FavoriteResponse response) {
        // Status 1 means the item is now a favourite; any other value shows the add icon.
        listener.star.setImageResource(response.getStatus() == 1 ? R.drawable.ic_in_favorite : R.drawable.add_from_queue);
        new TaskRunnable(listener).run();
    }

    @Override
    public void onError(Throwable e) {
        AdUtils.showError(listener.outer.context);
    }

    @Override
    public void onComplete() {
    }
}
