package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.thaidramapro.data.local.entity.Media;

/**
 * genre selects which Media field the long press shows.
 */
public final class MediaLongClickListener4 implements View.OnLongClickListener {
	public final PinnedMediaAdapter.PinnedMediaHolder context;

	public final Media type;

	public final int genre;

	public MediaLongClickListener4(PinnedMediaAdapter.PinnedMediaHolder pinnedMediaHolder, Media media, int i) {
		this.genre = i;
		this.context = pinnedMediaHolder;
		this.type = media;
	}

	@Override
	public final boolean onLongClick(View view) {
		// Cases 0 and 1 both toast the IMDb id; any other value toasts the title. "" + turns a
		// null into the text "null".
		switch (this.genre) {
			default:
				PinnedMediaAdapter.PinnedMediaHolder pinnedMediaHolder = this.context;
				Media media = this.type;
				Toast.makeText(pinnedMediaHolder.adapter.context, "" + media.getTitle(), 0).show();
				// Returning false reports the long click as not consumed.
				return false;
			case 1:
				PinnedMediaAdapter.PinnedMediaHolder pinnedMediaHolder1 = this.context;
				Media media1 = this.type;
				Toast.makeText(pinnedMediaHolder1.adapter.context, "" + media1.getImdbId(), 0).show();
				return false;
			case 0:
				PinnedMediaAdapter.PinnedMediaHolder pinnedMediaHolder2 = this.context;
				Media media2 = this.type;
				Toast.makeText(pinnedMediaHolder2.adapter.context, "" + media2.getImdbId(), 0).show();
				return false;
		}
	}
}
