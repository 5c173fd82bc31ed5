/*
 * RecyclerView adapter that shows each Subtitle's language as one text row. Every row gets a
 * DialogActionListener carrying that subtitle's type, language and URL, which handles the tap. The
 * player activity passed in serves as the context, player and playerHost at once.
 */
package subtitles;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.thaidramapro.ui.player.activities.EasyPlexMainPlayer;

import java.util.List;

import ads.DialogActionListener;
import media.MediaFactory;

/** The player's list of a media's subtitles, one language per row. */
public class SubtitleLoader extends RecyclerView.Adapter<SubtitleLoader.Listener> {
    private final List<Subtitle> items;
    public String subtitlePath;
    public Context context;
    public Object player;
    public Object playerHost;
    public MediaFactory media;
    public MediaFactory mediaModel;

    public SubtitleLoader(List<Subtitle> items, EasyPlexMainPlayer host) {
        this.items = items;
        this.context = host;
        this.player = host;
        this.playerHost = host;
    }

    @Override
    public Listener onCreateViewHolder(ViewGroup parent, int viewType) {
        // simple_list_item_1 has a TextView as its root, which is why onBindViewHolder casts
        // itemView straight to TextView.
        return new Listener(this, LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(Listener holder, int position) {
        Subtitle sub = items.get(position);
        ((TextView) holder.itemView).setText(sub.getLanguage());
        // A new listener is set at each bind, so a recycled row replaces the previous subtitle's
        // listener.
        holder.itemView.setOnClickListener(new DialogActionListener(holder, sub, sub.getType(), sub.getLanguage(), sub.getUrl()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Holds the row view and its adapter; outer and this$0 are the same SubtitleLoader.
     */
    public static class Listener extends RecyclerView.ViewHolder {
        public static int MODE = 0;
        public final SubtitleLoader outer;
        public final SubtitleLoader this$0;

        public Listener(SubtitleLoader loader, View view) {
            super(view);
            this.outer = loader;
            this.this$0 = loader;
        }
    }
}
