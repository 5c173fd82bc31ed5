package player;

import android.content.Context;
import android.content.DialogInterface;

import com.thaidramapro.data.local.entity.Media;

import java.util.ArrayList;

import ads.StreamChoiceClickListener;
import dialog.SourcePicker;
import video.VideoSource;

/** The qualities of a resolved link picked in the player's movie list. */
public class GenreLoadTask extends SourcePicker {
    public final MoviesActionHandler presenter, handler;
    public final Media media;
    public final int position;

    public GenreLoadTask(MoviesActionHandler handler, Media media, int position) {
        this.presenter = this.handler = handler;
        this.media = media;
        this.position = position;
    }

    @Override
    protected Context ctx() {
        return handler.context;
    }

    @Override
    protected DialogInterface.OnClickListener rows(ArrayList l) {
        return new StreamChoiceClickListener(this, media, position, l);
    }

    @Override
    protected void playFirst(String url) {
        VideoSource first = new VideoSource();
        first.url = url;
        ArrayList<VideoSource> l = new ArrayList<>();
        l.add(first);
        rows(l).onClick(null, 0);
    }
}
