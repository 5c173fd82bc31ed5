// Compile shell: area H fills it.
package ye;

import com.thaidramapro.ui.viewmodels.PlayerViewModel;

import consumers.ValueSetter;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

public class RequestSubscriber {

    public static void subscribe(PlayerViewModel viewModel, int kind, Observable source, ValueSetter onSuccess, CompositeDisposable disposables) {
    }
}
