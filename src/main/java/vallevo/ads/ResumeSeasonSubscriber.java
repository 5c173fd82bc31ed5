// Compile shell: area F fills it.
package vallevo.ads;

import com.thaidramapro.data.local.entity.History;
import com.thaidramapro.ui.vallevo.ValleVoActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ResumeSeasonSubscriber implements Observer, androidx.lifecycle.Observer {
    public ResumeSeasonSubscriber(ValleVoActivity activity, History history) {
    }

    @Override
    public void onChanged(Object o) {
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Object o) {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
