/*
 * Holds the context, activity and settings that its nested helpers share. StreamSelectHelper
 * either loads a stream onto the connected cast device or plays it in the app through
 * MediaUtils.playMedia. CastStreamHolder is the SourcePicker for one stream link and supplies its
 * context, its row listener and the in-app playback of a single URL. The helpers read this
 * object's public fields when they act, so context must be set before they are used.
 */
package streaming;

import cast.CastSender;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.cast.framework.CastContext;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import com.thaidramapro.data.local.entity.Media;

import java.util.ArrayList;

import ads.AdsPreloader;
import ads.StreamOptionClickListener;
import dialog.SourcePicker;
import servers.EpisodeInfo;
import utils.MediaUtils;

/** A list of streams to cast; its helper plays a picked stream. */
public class StreamListAdapter {
    public Context context;
    public Activity activity;
    public AdsPreloader settingsManager;
    public Object detail;

    /**
     * outer, owner and fragment are three names for the same StreamListAdapter, all set in the
     * constructor.
     */
    public static class StreamSelectHelper {
        public final StreamListAdapter outer;
        public final StreamListAdapter owner;
        public final StreamListAdapter fragment;

        public StreamSelectHelper(StreamListAdapter outer) {
            this.outer = this.owner = this.fragment = outer;
        }

        // A connected session plays the stream on the cast device; without one it plays in the app.
        public void startCastStream(Media media, String url) {
            // Reads the session that is current at call time, so the choice between device and app
            // follows the connection as it stands at that moment.
            RemoteMediaClient client = CastSender.client(CastContext.getSharedInstance(outer.context).getSessionManager().getCurrentCastSession());
            if (client != null) {
                // The cast load info is built from the media's title and poster and the stream
                // URL.
                CastSender.load(outer.context, client, CastSender.info(false, media.getTitle(), null, media.getPoster(), url));
                return;
            }
            openSelectedStream(this, media, url, null);
        }

        public static void startCast(StreamSelectHelper helper, Media media, String url, String name) {
            openSelectedStream(helper, media, url, name);
        }

        /**
         * Always plays in the app through MediaUtils.playMedia with the context, media and url;
         * startCast goes straight here.
         */
        public static void openSelectedStream(StreamSelectHelper helper, Media media, String url, String type) {
            MediaUtils.playMedia(helper.outer.context, media, url);
        }

        /** The qualities a stream link resolves to (StreamOptionClickListener kind 5). */
        public static class CastStreamHolder extends SourcePicker {
            /**
             * holder, helper and outer are one StreamSelectHelper, through which ctx and playFirst
             * reach the shared context.
             */
            public final StreamSelectHelper holder;
            public final StreamSelectHelper helper;
            public final StreamSelectHelper outer;
            public final Media media;
            public final EpisodeInfo source;
            public final int index;

            public CastStreamHolder(StreamSelectHelper holder, Media media, EpisodeInfo source, int index) {
                this.holder = this.helper = this.outer = holder;
                this.media = media;
                this.source = source;
                this.index = index;
            }

            @Override
            protected Context ctx() {
                return holder.outer.context;
            }

            @Override
            protected DialogInterface.OnClickListener rows(ArrayList l) {
                // Each call builds a new StreamOptionClickListener for the given list, carrying
                // this holder, the media, the source link and its index.
                return new StreamOptionClickListener(this, media, l, source, index);
            }

            @Override
            protected void playFirst(String url) {
                // Plays the URL in the app, not on a cast device.
                openSelectedStream(holder, media, url, source.getServerType());
            }
        }
    }
}
