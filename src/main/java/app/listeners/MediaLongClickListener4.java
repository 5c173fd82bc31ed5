/*
 * Shows a short toast with one field of a pinned Media on a long press, using the holder's adapter
 * context. Kinds 0 and 1 both show the IMDb id and any other kind shows the title. Returning false
 * leaves the long press unconsumed.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.thaidramapro.data.local.entity.Media;

/**
 * kind selects which Media field the long press shows.
 */
public final class MediaLongClickListener4 implements View.OnLongClickListener {
	public final PinnedMediaAdapter.PinnedMediaHolder holder;

	public final Media media;

	public final int kind;

	public MediaLongClickListener4(PinnedMediaAdapter.PinnedMediaHolder holder, Media media, int kind) {
		this.kind = kind;
		this.holder = holder;
		this.media = media;
	}

	@Override
	public final boolean onLongClick(View view) {
		switch (this.kind) {
			default:
				// Concatenating with "" turns a null field into the text "null" instead of
				// failing.
				Toast.makeText(this.holder.adapter.context, "" + this.media.getTitle(), Toast.LENGTH_SHORT).show();
				return false;
			case 1:
				Toast.makeText(this.holder.adapter.context, "" + this.media.getImdbId(), Toast.LENGTH_SHORT).show();
				return false;
			case 0:
				Toast.makeText(this.holder.adapter.context, "" + this.media.getImdbId(), Toast.LENGTH_SHORT).show();
				return false;
		}
	}
}
