/*
 * Opens the anime details screen for each Media item the Rx stream emits, starting
 * AnimeDetailsActivity with the item as the "movie" extra through the context reached via
 * constants.outer; completion, errors and subscription do nothing.
 */
package app.listeners;

import android.content.Intent;

import com.thaidramapro.data.local.entity.Media;
import com.thaidramapro.ui.animes.AnimeDetailsActivity;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import org.jetbrains.annotations.NotNull;

public class AnimeDetailsObserver2 implements Observer {
	public final OptionHolderTwo.OptionConstantsTwo constants;

	public AnimeDetailsObserver2(final OptionHolderTwo.OptionConstantsTwo constants) {
		this.constants = constants;
	}

	@Override
	public void onComplete() {
	}

	@Override
	public void onError(@NotNull final Throwable t) {
	}

	@Override
	public void onNext(@NotNull final Object o) {
		// Anything other than a Media emitted here fails this cast with a ClassCastException.
		final Media movie = (Media)o;
		final Intent intent = new Intent(this.constants.outer.context, AnimeDetailsActivity.class);
		intent.putExtra("movie", movie);
		this.constants.outer.context.startActivity(intent);
	}

	@Override
	public void onSubscribe(@NotNull final Disposable disposable) {
	}
}
