/*
 * Routes a tap in a stream list dialog to one of eight handlers. The constructor that ran fixes
 * type and fills the generic target, item and extra fields, and onClick casts them back by type.
 * Every case reads the VideoSource at the tapped position from items and uses its url. Types 0, 1,
 * 6 and 7 forward it to a callback on target. Types 2, 3 and 5 cast it when a cast session is
 * connected; otherwise, depending on the default player setting, they show a bottom player picker
 * or play directly. Type 4 builds a new media model and plays it in the running player.
 */
package ads;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.Session;
import com.thaidramapro.R;
import com.thaidramapro.data.local.entity.Media;
import com.thaidramapro.ui.moviedetails.MovieDetailsActivity;

import java.util.ArrayList;
import java.util.List;

import app.listeners.MediaDetailController;
import app.listeners.MediaDetailController.ActionHandler.ActionHandlerHost;
import app.listeners.QualityOptionClickListener;

import video.VideoSource;
import vallevo.ads.SeasonSourceHolder;
import vallevo.ads.SeasonSourceHolderAlt;
import streaming.WebCastListener;
import streaming.StreamListAdapter.StreamSelectHelper;
import streaming.StreamListAdapter.StreamSelectHelper.CastStreamHolder;
import servers.EpisodeInfo;
import servers.ServerGroup;
import playback.PlayerTaskHolder;
import media.MediaFactory;
import player.PlayerController;

public final class StreamOptionClickListener implements DialogInterface.OnClickListener {
    /**
     * Set only by the constructors, 0 to 7 in declaration order; the switch in onClick relies on
     * it to know which casts on target, item and extra are valid.
     */
    public final int type;
    /**
     * The object whose callback or owner handles the selection, cast back in onClick to the
     * constructor's parameter type.
     */
    public final Object target;
    /**
     * A ServerGroup for types 0, 1, 6 and 7, and a Media for types 2 to 5.
     */
    public final Object item;
    /**
     * Holds a List for types 0, 1, 6 and 7, an EpisodeInfo for 2, 3 and 5, and the resume
     * position String for 4. The casts in onClick depend on this pairing.
     */
    public final Object extra;
    /**
     * For types 0 and 1 a position passed through to the callback; for 6 and 7 an index into the
     * episode list in extra; for 2, 3 and 5 a player or episode index; for 4 an index handed to
     * MediaFactory.
     */
    public final int index;
    /**
     * Must hold VideoSource entries in the same order as the rows of the dialog, since onClick
     * indexes it with the dialog's which.
     */
    public final ArrayList items;

    public StreamOptionClickListener(PlaybackSourceList playbackSourceList, ServerGroup serverGroup, ArrayList items, List sourceList, int index) {
        this.type = 0;  // PlaybackSourceList
        this.target = playbackSourceList; this.item = serverGroup; this.items = items; this.extra = sourceList; this.index = index;
    }

    public StreamOptionClickListener(AltPlaybackSourceList altPlaybackSourceList, ServerGroup serverGroup, ArrayList items, List sourceList, int index) {
        this.type = 1;  // AltPlaybackSourceList
        this.target = altPlaybackSourceList; this.item = serverGroup; this.items = items; this.extra = sourceList; this.index = index;
    }

    public StreamOptionClickListener(ActionHandlerHost actionHandlerHost, Media media, ArrayList items, EpisodeInfo episodeSource, int index) {
        this.type = 2;  // ActionHandlerHost
        this.target = actionHandlerHost; this.item = media; this.items = items; this.extra = episodeSource; this.index = index;
    }

    /**
     * Argument order differs from the other overloads: index comes before items, and the
     * EpisodeInfo is last.
     */
    public StreamOptionClickListener(MovieDetailsActivity.PlayHandler playHandler, Media media, int index, ArrayList items, EpisodeInfo episodeSource) {
        this.type = 3;  // MovieDetailsActivity.PlayHandler
        this.target = playHandler; this.item = media; this.index = index; this.items = items; this.extra = episodeSource;
    }

    /**
     * The third argument is a String kept in extra and later passed to MediaFactory as the start
     * position of the new media model.
     */
    public StreamOptionClickListener(PlayerTaskHolder playerTaskHolder, Media media, String resumePosition, ArrayList items, int index) {
        this.type = 4;  // PlayerTaskHolder
        this.target = playerTaskHolder; this.item = media; this.extra = resumePosition; this.items = items; this.index = index;
    }

    public StreamOptionClickListener(CastStreamHolder castStreamHolder, Media media, ArrayList items, EpisodeInfo episodeSource, int index) {
        this.type = 5;  // CastStreamHolder
        this.target = castStreamHolder; this.item = media; this.items = items; this.extra = episodeSource; this.index = index;
    }

    public StreamOptionClickListener(SeasonSourceHolder seasonSourceHolder, ServerGroup serverGroup, ArrayList items, List sourceList, int index) {
        this.type = 6;  // SeasonSourceHolder
        this.target = seasonSourceHolder; this.item = serverGroup; this.items = items; this.extra = sourceList; this.index = index;
    }

    public StreamOptionClickListener(SeasonSourceHolderAlt seasonSourceHolderAlt, ServerGroup serverGroup, ArrayList items, List sourceList, int index) {
        this.type = 7;  // SeasonSourceHolderAlt
        this.target = seasonSourceHolderAlt; this.item = serverGroup; this.items = items; this.extra = sourceList; this.index = index;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // which is the row the user tapped; each case reads items.get(which), so an out-of-range
        // row throws. A type outside 0 to 7 does nothing.
        switch (this.type) {
            case 0: {
                PlaybackSourceList adapter = (PlaybackSourceList) this.target;
                ServerGroup server = (ServerGroup) this.item;
                ArrayList serverVideos = this.items;
                List videoList = (List) this.extra;
                int position = this.index;
                // This listener keeps no selection state; it passes the server group, the tapped
                // url, the whole source list and the stored position to the adapter's callback.
                adapter.callback.onSourceSelected(server, ((VideoSource) serverVideos.get(which)).url, videoList, position);
                break;
            }
            case 1: {
                AltPlaybackSourceList adapter = (AltPlaybackSourceList) this.target;
                ServerGroup server = (ServerGroup) this.item;
                ArrayList serverVideos = this.items;
                List videoList = (List) this.extra;
                int position = this.index;
                // Same as type 0, but the selection goes to onAltSourceSelected on the alternate
                // adapter's callback.
                adapter.callback.onAltSourceSelected(server, ((VideoSource) serverVideos.get(which)).url, videoList, position);
                break;
            }
            case 2: {
                ActionHandlerHost actionHost = (ActionHandlerHost) this.target;
                Media movie = (Media) this.item;
                ArrayList videos = this.items;
                EpisodeInfo episode = (EpisodeInfo) this.extra;
                int playerIndex = this.index;
                // The session is looked up on each tap, so a cast session that connected after the
                // dialog opened is still used.
                CastSession castSession = CastContext.getSharedInstance(actionHost.holder.owner.context).getSessionManager().getCurrentCastSession();

                // A connected cast session takes priority over the player setting: the tapped url
                // is cast and no local player or picker is started.
                if (castSession != null && castSession.isConnected()) {
                    actionHost.holder.castMedia(movie, castSession, ((VideoSource) videos.get(which)).url);
                } else {
                    // A default player value of 1 shows the bottom player picker; any other value
                    // opens the stream directly with the source's quality.
                    if (actionHost.holder.owner.settingsManager.getSettings().getDefaultPlayer() == 1) {
                        final Dialog alphaDialog = new Dialog(actionHost.holder.owner.context);
                        alphaDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        alphaDialog.setContentView(R.layout.dialog_bottom_stream);
                        // The dialog can't be cancelled by back press or an outside touch, which
                        // is why a close button listener is attached below.
                        alphaDialog.setCancelable(false);
                        alphaDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                        // params starts as a copy of the window's current attributes, then pins
                        // the dialog to the bottom at full width and height; it is applied only
                        // after show().
                        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                        params.copyFrom(alphaDialog.getWindow().getAttributes());
                        params.gravity = Gravity.BOTTOM;
                        params.width = WindowManager.LayoutParams.MATCH_PARENT;
                        params.height = WindowManager.LayoutParams.MATCH_PARENT;
                        final LinearLayout btn_VLC = alphaDialog.findViewById(R.id.vlc);
                        final LinearLayout btn_External = alphaDialog.findViewById(R.id.mxPlayer);
                        final LinearLayout btn_easyPlex = alphaDialog.findViewById(R.id.easyplexPlayer);
                        final LinearLayout btn_CastScreen = alphaDialog.findViewById(R.id.webCast);

                        // All four picker buttons get the same videos and which, so whichever is
                        // pressed acts on the single source the user tapped.
                        btn_VLC.setOnClickListener(new ActionClickListener2(actionHost, videos, which, movie, episode, alphaDialog));

                        btn_External.setOnClickListener(new QualityOptionClickListener(actionHost, videos, which, movie, alphaDialog, 0));

                        btn_CastScreen.setOnClickListener(new QualityOptionClickListener(actionHost, videos, which, movie, alphaDialog, 1));

                        // Unlike the other buttons, this listener also receives playerIndex, along
                        // with the tapped row.
                        btn_easyPlex.setOnClickListener(new MediaActionClickListener(actionHost, movie, videos, which, playerIndex, alphaDialog));

                        alphaDialog.show();
                        alphaDialog.getWindow().setAttributes(params);
                        View bt_close = alphaDialog.findViewById(R.id.bt_close);
                        bt_close.setOnClickListener(new DismissClickListener(alphaDialog, 21));

                        alphaDialog.show();
                        alphaDialog.getWindow().setAttributes(params);

                    } else {
                        // Direct path: the url and quality of the tapped source go to openStream
                        // on the holder, together with playerIndex.
                        MediaDetailController.ActionHandler.openStream(actionHost.holder, movie, ((VideoSource) videos.get(which)).url, ((VideoSource) videos.get(which)).quality, playerIndex);
                    }
                }
                break;
            }
            case 3: {
                MovieDetailsActivity.PlayHandler movieActivity = (MovieDetailsActivity.PlayHandler) this.target;
                Media movie = (Media) this.item;
                int playerIndex = this.index;
                ArrayList videos = this.items;
                EpisodeInfo episode = (EpisodeInfo) this.extra;
                // Unlike types 2 and 5, the session comes from the activity's stored castSession
                // field rather than from CastContext.
                Session session = movieActivity.owner.castSession;

                if (session != null && session.isConnected()) {
                    // Casting passes playerIndex along with the tapped url, so the activity can
                    // tell which video entry is playing.
                    movieActivity.owner.castSelectedStream(movie, playerIndex, ((VideoSource) videos.get(which)).url);
                } else {
                    if (movieActivity.owner.settingsManager.getSettings().getDefaultPlayer() == 1) {
                        // The EpisodeInfo comes from movie.getVideos() at playerIndex, so
                        // playerIndex must be in range for that list.
                        movieActivity.owner.showStreamDialog(movie, playerIndex, ((VideoSource) videos.get(which)).url, movie.getVideos().get(playerIndex));
                    } else {
                        MovieDetailsActivity activity = movieActivity.owner;
                        // Direct play uses the activity's own playerConfig and the EpisodeInfo
                        // stored in extra.
                        activity.playStream(movie, playerIndex, activity.playerConfig, ((VideoSource) videos.get(which)).url, episode);
                    }
                }
                break;
            }
            case 4: {
                PlayerTaskHolder playerHolder = (PlayerTaskHolder) this.target;
                Media movie = (Media) this.item;
                String resumePosition = (String) this.extra;
                ArrayList videos = this.items;
                int playerIndex = this.index;

                // Builds a fresh model for the running player. The movie id fills both id
                // arguments, resumePosition sets the start, the tapped url is the stream, and the
                // season and episode names come from the current PlayerController. The unused
                // slots are passed as null.
                playerHolder.player.mediaModel = MediaFactory.createMedia(
                        String.valueOf(movie.getId()),
                        String.valueOf(movie.getId()),
                        resumePosition,
                        "0",
                        movie.getTitle(),
                        ((VideoSource) videos.get(which)).url,
                        movie.getPosterPath(),
                        null, null, null, null, null, null, null, null, null, null,
                        playerIndex,
                        null,
                        movie.getGenreName(),
                        movie.getBackdropPath(),
                        ((PlayerController) playerHolder.player.getPlayerController()).seasonName.b,
                        ((PlayerController) playerHolder.player.getPlayerController()).episodeName.b,
                        playerHolder.player.playbackMode,
                        null,
                        movie.getStreamType()
                );
                // The model is stored on the player before playMedia, so later reads of mediaModel
                // see the newly chosen source.
                playerHolder.player.playMedia(playerHolder.player.mediaModel);
                break;
            }
            case 5: {
                CastStreamHolder holderContext = (CastStreamHolder) this.target;
                Media movieData = (Media) this.item;
                int episodeIndex = this.index;
                ArrayList serverList = this.items;
                EpisodeInfo episodeData = (EpisodeInfo) this.extra;
                // Same flow as type 2, but the picker buttons use WebCastListener and the close
                // button uses DismissClickListener kind 11.
                Session castSession = CastContext.getSharedInstance(holderContext.holder.owner.context).getSessionManager().getCurrentCastSession();

                // A connected session casts through startCastStream on the holder instead of
                // castMedia as in type 2.
                if (castSession != null && castSession.isConnected()) {
                    holderContext.holder.startCastStream(movieData, ((VideoSource) serverList.get(which)).url);
                } else {
                    if (holderContext.holder.owner.settingsManager.getSettings().getDefaultPlayer() == 1) {

                        final Dialog alphaDialog = new Dialog(holderContext.holder.owner.context);
                        alphaDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        alphaDialog.setContentView(R.layout.dialog_bottom_stream);
                        alphaDialog.setCancelable(false);
                        alphaDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

                        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                        params.copyFrom(alphaDialog.getWindow().getAttributes());
                        params.gravity = Gravity.BOTTOM;
                        params.width = WindowManager.LayoutParams.MATCH_PARENT;
                        params.height = WindowManager.LayoutParams.MATCH_PARENT;

                        final LinearLayout btn_VLC = alphaDialog.findViewById(R.id.vlc);
                        final LinearLayout btn_External = alphaDialog.findViewById(R.id.mxPlayer);
                        final LinearLayout btn_easyPlex = alphaDialog.findViewById(R.id.easyplexPlayer);
                        final LinearLayout btn_CastScreen = alphaDialog.findViewById(R.id.webCast);

                        btn_VLC.setOnClickListener(new ActionClickListener2(holderContext, serverList, which, movieData, episodeData, alphaDialog));

                        btn_External.setOnClickListener(new WebCastListener(holderContext, serverList, which, movieData, alphaDialog, 1));

                        btn_CastScreen.setOnClickListener(new WebCastListener(holderContext, serverList, which, movieData, alphaDialog, 2));

                        // This listener gets episodeIndex as well as which, matching the
                        // playerIndex passed in type 2.
                        btn_easyPlex.setOnClickListener(new MediaActionClickListener(holderContext, movieData, serverList, which, episodeIndex, alphaDialog));

                        alphaDialog.show();
                        alphaDialog.getWindow().setAttributes(params);
                        View bt_close = alphaDialog.findViewById(R.id.bt_close);
                        bt_close.setOnClickListener(new DismissClickListener(alphaDialog, 11));

                        alphaDialog.show();
                        alphaDialog.getWindow().setAttributes(params);
                    } else {
                        if (castSession != null && castSession.isConnected()) {
                            holderContext.holder.startCastStream(movieData, ((VideoSource) serverList.get(which)).url);
                        } else {
                            // The server type is read from movieData.getVideos() at episodeIndex,
                            // so episodeIndex must be in range for that list.
                            StreamSelectHelper.openSelectedStream(holderContext.holder, movieData, ((VideoSource) serverList.get(which)).url, movieData.getVideos().get(episodeIndex).getServerType());
                        }
                    }
                }
                break;
            }
            case 6: {
                SeasonSourceHolder presenter = (SeasonSourceHolder) this.target;
                ServerGroup server = (ServerGroup) this.item;
                ArrayList videos = this.items;
                List episodes = (List) this.extra;
                int epIndex = this.index;
                // epIndex picks one EpisodeInfo from the stored list; the callback gets the server
                // group, the tapped url and that single episode.
                presenter.callback.onEpisodeSourceSelected(server, ((VideoSource) videos.get(which)).url, (EpisodeInfo) episodes.get(epIndex));
                break;
            }
            case 7: {
                SeasonSourceHolderAlt altHolder = (SeasonSourceHolderAlt) this.target;
                ServerGroup server = (ServerGroup) this.item;
                ArrayList videos = this.items;
                List episodes = (List) this.extra;
                int epIndex = this.index;
                // Same as type 6, but the selection goes to onAltEpisodeSourceSelected on the
                // alternate holder's callback.
                altHolder.callback.onAltEpisodeSourceSelected(server, ((VideoSource) videos.get(which)).url, (EpisodeInfo) episodes.get(epIndex));
                break;
            }
        }
    }
}
