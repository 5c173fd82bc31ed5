/*
 * Fits a featured episode's details into SourcePicker. The picker takes its context from the card
 * handler, and rows supplies the click listener for a list of sources. That listener is chosen by
 * the cast state at the moment rows runs. Every field is captured at construction and handed
 * unchanged to whichever listener is built.
 */
package app.listeners;

import android.content.Context;
import android.content.DialogInterface;

import com.google.android.gms.cast.framework.CastSession;
import com.thaidramapro.data.local.entity.Media;

import java.util.ArrayList;

import dialog.SourcePicker;

/**
 * The qualities a featured episode link resolves to (PlayLinkClickListener mode 1): cast on a
 * connected session, else played in the app (QualityClickListener kind 0).
 */
public class LinkTask extends SourcePicker {
    public final MediaDetailController.ActionHandler handler;
    public final CastSession session;
    public final Media media;
    /**
     * Labels and ids are kept as given, and the boxed Integers below may be null; they are
     * forwarded as they are.
     */
    public final String server, type, title, stillPath, seasonNumber, episodeId, seasonId, episodeName, seasonLabel, currentId, posterPath;
    public final int streamType;
    public final Integer episodeNumber, introStart, introEnd;
    public final float vote;

    public LinkTask(MediaDetailController.ActionHandler handler, CastSession session, Media media, String server, String type, String title,
                    int position, String stillPath, Integer episodeNumber, String seasonNumber, String episodeId, String seasonId,
                    String episodeName, String seasonLabel, String currentId, int streamType, String posterPath, Integer introStart,
                    Integer introEnd, float vote) {
        this.handler = handler;
        this.session = session;
        this.media = media;
        this.server = server;
        this.type = type;
        this.title = title;
        this.stillPath = stillPath;
        this.episodeNumber = episodeNumber;
        this.seasonNumber = seasonNumber;
        this.episodeId = episodeId;
        this.seasonId = seasonId;
        this.episodeName = episodeName;
        this.seasonLabel = seasonLabel;
        this.currentId = currentId;
        this.streamType = streamType;
        this.posterPath = posterPath;
        this.introStart = introStart;
        this.introEnd = introEnd;
        this.vote = vote;
    }

    @Override
    protected Context ctx() {
        return handler.controller.context;
    }

    @Override
    protected DialogInterface.OnClickListener rows(ArrayList sources) {
        // The session was captured when the task was built, so a session that connects later is
        // not seen. A null session, or one no longer connected, plays the chosen quality in the
        // app through clickHandler. Otherwise castClickHandler sends it to the device.
        if (session == null || !session.isConnected()) {
            return new QualityClickListener(handler.clickHandler, media, server, type, title, sources, stillPath, episodeNumber, seasonNumber,
                    episodeId, seasonId, episodeName, seasonLabel, currentId, streamType, posterPath, introStart, introEnd, vote);
        }
        return new CastPlaybackClickListener(handler.castClickHandler, session, media, sources, server, type, title, stillPath, episodeNumber,
                seasonNumber, episodeId, seasonId, episodeName, seasonLabel, currentId, streamType, posterPath, introStart, introEnd, vote);
    }
}
