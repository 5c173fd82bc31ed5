/*
 * Puts the name of the season of the series' last watched episode into the resume season label. It
 * works as an RxJava Observer and as a LiveData Observer. LiveData changes are forwarded to
 * onNext, so both sources share one path.
 */
package vallevo.ads;

import com.thaidramapro.data.local.entity.History;
import com.thaidramapro.ui.vallevo.ValleVoActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import seasons.SeasonGroup;
import timber.log.Timber;

/** The season of the series' last watched episode, shown under the resume title. */
public class ResumeSeasonSubscriber implements Observer, androidx.lifecycle.Observer {
    public final ValleVoActivity activity;
    public final History history;

    public ResumeSeasonSubscriber(ValleVoActivity activity, History history) {
        this.activity = activity;
        this.history = history;
    }

    @Override
    public void onChanged(Object o) {
        onNext(o);
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Object o) {
        // Null is skipped, so the label keeps its previous text. Any other value must be a
        // SeasonGroup, or the cast throws.
        if (o != null) {
            activity.binding.resumeSeason.setText(((SeasonGroup) o).getName());
        }
    }

    @Override
    public void onError(Throwable e) {
        // Errors are only logged; the label keeps its text.
        Timber.e(e);
    }

    @Override
    public void onComplete() {
    }
}
