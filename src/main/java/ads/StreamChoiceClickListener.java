/*
 * Routes a tap on an item in a stream or quality choice dialog to the right way of playing the
 * chosen link, for fifteen different caller types. Each constructor stores a kind number, the
 * caller object and its related data in untyped fields, and onClick switches on kind, casts the
 * fields back and runs that caller's routine. The tapped index n picks either an episode from a
 * server group or an entry from a list of VideoSource objects, while position is fixed when the
 * listener is built. The routines choose among an embed activity, an external view intent, a
 * DownloadDialog that resolves direct links, a connected cast session, a settings screen, or a
 * bottom sheet that offers player choices. Several paths write static fields on DownloadDialog and
 * PlaybackSettings, so those values are shared with every other user of those classes.
 */
package ads;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.Session;
import com.thaidramapro.R;
import com.thaidramapro.data.local.entity.Media;
import com.thaidramapro.data.model.episode.LatestEpisodes;
import com.thaidramapro.data.model.genres.Genre;
import com.thaidramapro.ui.moviedetails.MovieNotificationLaunchActivity;
import com.thaidramapro.ui.player.activities.EasyPlexMainPlayer;
import com.thaidramapro.ui.player.activities.EmbedActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.listeners.ServerActions;

import utils.AdUtils;
import utils.MediaUtils;
import common.PlaybackSettings;

import dialog.DownloadDialog;


import video.VideoSource;

import player.PlayerController;

import vallevo.ads.DownloadDialogHelper;
import vallevo.ads.QualityClickListener;
import vallevo.ads.QualityPickerCallback;
import vallevo.ads.QualityItemClickListener;
import vallevo.ads.QualityHolderClickListener;

import history.HistoryEntry;

import servers.EpisodeInfo;
import servers.ServerGroup;

import playerui.PlayerHolder;

import media.MediaFactory;

import presenters.AdPresenter;
import player.GenreLoadTask;
import presenters.SeasonAdapter;
import presenters.SeriesPresenter;

/**
 * A single listener class serves many dialogs. All fields are public and final, so the constructor
 * that is called fixes them once; the listener keeps strong references to its caller objects for
 * as long as the dialog holds it.
 */
public final class StreamChoiceClickListener implements DialogInterface.OnClickListener {
    // Selects which of the callers below this listener serves.
    public final int kind;
    /**
     * The caller whose routine runs on click. Its runtime type is set by the constructor used and
     * must match the cast made in the case for kind.
     */
    public final Object target;
    /**
     * Extra data for each kind: the episode List for kind 0, a CastSession for kinds 1 and 12, a
     * HistoryEntry for 4, a Media for 5, 6 and 11, a Context for 8, and a list read as VideoSource
     * entries for kinds 2, 3, 7, 9, 10, 13 and 14.
     */
    public final Object payload;
    /**
     * The source for each kind: a ServerGroup for most kinds, LatestEpisodes for kind 4, and the
     * list read as VideoSource entries for kinds 5, 6 and 11.
     */
    public final Object data;
    /**
     * The row index fixed at construction, unlike the tapped index n. Kinds 2, 3, 5, 6, 11, 13 and
     * 14 use it to pick the episode; the other kinds pass it on to the caller's play or settings
     * routine.
     */
    public final int position;

    /**
     * Kind 0. Each episodes item is read as an EpisodeInfo at the tapped index; serverGroup and
     * position go on to the play routine or the download callback.
     */
    public StreamChoiceClickListener(DetailsAdapter adapter, List episodes, ServerGroup serverGroup, int position) {
        this.kind = 0;
        this.target = adapter;
        this.payload = episodes;
        this.data = serverGroup;
        this.position = position;
    }

    /**
     * Kind 1. castSession may be null; onClick casts only when it is non-null and connected, and
     * only after the embed and direct checks.
     */
    public StreamChoiceClickListener(DetailsAdapter.AdController adController, ServerGroup serverGroup, CastSession castSession, int position) {
        this.kind = 1;
        this.target = adController;
        this.data = serverGroup;
        this.payload = castSession;
        this.position = position;
    }

    /**
     * Kind 2. The list holds VideoSource entries indexed by the tapped item. The cast session is
     * not passed in; onClick looks it up at click time.
     */
    public StreamChoiceClickListener(DetailsAdapter.AdController.SeriesItemHolder seriesItemHolder, ServerGroup serverGroup, ArrayList arrayList, int position) {
        this.kind = 2;
        this.target = seriesItemHolder;
        this.data = serverGroup;
        this.payload = arrayList;
        this.position = position;
    }

    /**
     * Kind 3. Same flow as kind 2, but reached through the holder's controller and with its own
     * option-row listeners.
     */
    public StreamChoiceClickListener(DialogStreamHolder dialogStreamHolder, ServerGroup serverGroup, ArrayList arrayList, int position) {
        this.kind = 3;
        this.target = dialogStreamHolder;
        this.data = serverGroup;
        this.payload = arrayList;
        this.position = position;
    }

    /**
     * Kind 4. The entry's first server group supplies the episode, and latestEpisodes supplies the
     * genres and is passed to the helper routines.
     */
    public StreamChoiceClickListener(ServerActions.Helper.Host host, HistoryEntry entry, LatestEpisodes latestEpisodes, int position) {
        this.kind = 4;
        this.target = host;
        this.payload = entry;
        this.data = latestEpisodes;
        this.position = position;
    }

    /**
     * Kind 5. The argument order differs from the ServerGroup constructors: position comes before
     * the source list, and the list is stored in data, not payload.
     */
    public StreamChoiceClickListener(MovieNotificationLaunchActivity.Holder holder, Media media, int position, ArrayList sources) {
        this.kind = 5;
        this.target = holder;
        this.payload = media;
        this.position = position;
        this.data = sources;
    }

    /**
     * Kind 6. Same argument order as kind 5; the chosen source is played straight away in the
     * holder's player.
     */
    public StreamChoiceClickListener(PlayerHolder playerHolder, Media media, int position, ArrayList sources) {
        this.kind = 6;
        this.target = playerHolder;
        this.payload = media;
        this.position = position;
        this.data = sources;
    }

    /**
     * Kind 7. The tapped VideoSource URL goes to the season holder, with no cast or dialog-mode
     * checks.
     */
    public StreamChoiceClickListener(SeasonAdapter.SeasonHolder.ItemHolder itemHolder, ServerGroup serverGroup, ArrayList arrayList, int position) {
        this.kind = 7;
        this.target = itemHolder;
        this.data = serverGroup;
        this.payload = arrayList;
        this.position = position;
    }

    /**
     * Kind 8. context is kept so that a DownloadDialog and its callback can be built for direct
     * links.
     */
    public StreamChoiceClickListener(AdPresenter.Holder holder, ServerGroup serverGroup, Context context, int position) {
        this.kind = 8;
        this.target = holder;
        this.data = serverGroup;
        this.payload = context;
        this.position = position;
    }

    /**
     * Kind 9. Its target type, SeriesPresenter, is also what kind 8 installs as the download
     * callback.
     */
    public StreamChoiceClickListener(SeriesPresenter seriesPresenter, ServerGroup serverGroup, ArrayList arrayList, int position) {
        this.kind = 9;
        this.target = seriesPresenter;
        this.data = serverGroup;
        this.payload = arrayList;
        this.position = position;
    }

    /**
     * Kind 10. It opens the tapped source through the item holder's parent holder.
     */
    public StreamChoiceClickListener(AdPresenter.Holder.ItemHolder itemHolder, ServerGroup serverGroup, ArrayList arrayList, int position) {
        this.kind = 10;
        this.target = itemHolder;
        this.data = serverGroup;
        this.payload = arrayList;
        this.position = position;
    }

    /**
     * Kind 11. Same argument order as kind 5; the chosen source is built into the presenter's
     * details and played.
     */
    public StreamChoiceClickListener(GenreLoadTask genreLoadTask, Media media, int position, ArrayList sources) {
        this.kind = 11;
        this.target = genreLoadTask;
        this.payload = media;
        this.position = position;
        this.data = sources;
    }

    /**
     * Kind 12. Works like kind 1 through a download dialog listener, and also copies the episode's
     * subtitle settings first.
     */
    public StreamChoiceClickListener(DownloadDialogHelper.DownloadDialogListener listener, ServerGroup serverGroup, CastSession castSession, int position) {
        this.kind = 12;
        this.target = listener;
        this.data = serverGroup;
        this.payload = castSession;
        this.position = position;
    }

    /**
     * Kind 13. Same flow as kind 2, reached through castHolder.listener.
     */
    public StreamChoiceClickListener(DownloadDialogHelper.DownloadDialogListener.CastHolder castHolder, ServerGroup serverGroup, ArrayList arrayList, int position) {
        this.kind = 13;
        this.target = castHolder;
        this.data = serverGroup;
        this.payload = arrayList;
        this.position = position;
    }

    /**
     * Kind 14. There is no numbered case for it, so it is handled by the default branch of
     * onClick.
     */
    public StreamChoiceClickListener(QualityPickerCallback qualityPickerCallback, ServerGroup serverGroup, ArrayList arrayList, int position) {
        this.kind = 14;
        this.target = qualityPickerCallback;
        this.data = serverGroup;
        this.payload = arrayList;
        this.position = position;
    }

    /**
     * n is the index of the item the user tapped in the dialog. Each case casts the untyped fields
     * back to the types its constructor stored. An n or position past the end of the list it
     * indexes throws IndexOutOfBoundsException.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        // Kinds 0 to 13 each have their own case. Kind 14, set only by the QualityPickerCallback
        // constructor, reaches default.
        switch (this.kind) {

            case 0: {
                DetailsAdapter detailsAdapter = (DetailsAdapter) this.target;
                List episodes = (List) this.payload;
                ServerGroup serverGroup = (ServerGroup) this.data;
                int position = this.position;
                Objects.requireNonNull(detailsAdapter);
                // Embed-flagged episodes are not opened in this kind; they fall to the final else,
                // which only shows a toast.
                if (((EpisodeInfo) episodes.get(n)).embedFlag() != 1) {
                    // Both stream modes run the same external, direct and play checks. Mode 1 uses
                    // PlaybackSourceList and playSource; any other mode uses AltPlaybackSourceList
                    // and playSourceAlt.
                    if (detailsAdapter.preferences.settings().getStreamMode() == 1) {
                        // An external link goes to whatever app handles ACTION_VIEW for the parsed
                        // URI, and no DownloadDialog is created.
                        if (((EpisodeInfo) episodes.get(n)).externalFlag() == 1) {
                            detailsAdapter.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(((EpisodeInfo) episodes.get(n)).getLink())));
                        } else if (((EpisodeInfo) episodes.get(n)).directFlag() == 1) {
                            // A new DownloadDialog replaces the adapter's field on every direct
                            // click, so the adapter holds only the latest one.
                            detailsAdapter.downloadDialog = new DownloadDialog(detailsAdapter.context);
                            // The referer is set only when the server URL is non-null and
                            // non-empty; otherwise the static value left by an earlier call stays
                            // in force.
                            if (detailsAdapter.preferences.settings().getServerUrl() != null && !detailsAdapter.preferences.settings().getServerUrl().isEmpty()) {
                                DownloadDialog downloadDialog = detailsAdapter.downloadDialog;
                                String serverUrl = detailsAdapter.preferences.settings().getServerUrl();
                                Objects.requireNonNull(downloadDialog);
                                // referer and userAgent are static on DownloadDialog, so this
                                // assignment affects every instance; the requireNonNull check
                                // before it only confirms that the instance exists.
                                DownloadDialog.referer = serverUrl;
                            }
                            DownloadDialog downloadDialog = detailsAdapter.downloadDialog;
                            String userAgent = PlaybackSettings.userAgent;
                            Objects.requireNonNull(downloadDialog);
                            DownloadDialog.userAgent = userAgent;
                            DownloadDialog downloadDialog2 = detailsAdapter.downloadDialog;
                            // The callback is set before start() so it is in place for whatever
                            // start() reports. It carries the episode list and position so
                            // the download can continue with the resolved link.
                            downloadDialog2.callback = new PlaybackSourceList(detailsAdapter, serverGroup, episodes, position);
                            downloadDialog2.start(((EpisodeInfo) episodes.get(n)).getLink());
                        } else {
                            // When the link is neither external nor direct, it goes straight to
                            // the adapter along with the whole episode list and the row position.
                            detailsAdapter.playSource(serverGroup, ((EpisodeInfo) episodes.get(n)).getLink(), episodes, position);
                        }
                    } else if (((EpisodeInfo) episodes.get(n)).externalFlag() == 1) {
                        detailsAdapter.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(((EpisodeInfo) episodes.get(n)).getLink())));
                    } else if (((EpisodeInfo) episodes.get(n)).directFlag() == 1) {
                        detailsAdapter.downloadDialog = new DownloadDialog(detailsAdapter.context);
                        if (detailsAdapter.preferences.settings().getServerUrl() != null && !detailsAdapter.preferences.settings().getServerUrl().isEmpty()) {
                            DownloadDialog downloadDialog = detailsAdapter.downloadDialog;
                            String serverUrl = detailsAdapter.preferences.settings().getServerUrl();
                            Objects.requireNonNull(downloadDialog);
                            DownloadDialog.referer = serverUrl;
                        }
                        DownloadDialog downloadDialog = detailsAdapter.downloadDialog;
                        String userAgent = PlaybackSettings.userAgent;
                        Objects.requireNonNull(downloadDialog);
                        DownloadDialog.userAgent = userAgent;
                        DownloadDialog downloadDialog2 = detailsAdapter.downloadDialog;
                        downloadDialog2.callback = new AltPlaybackSourceList(detailsAdapter, serverGroup, episodes, position);
                        downloadDialog2.start(((EpisodeInfo) episodes.get(n)).getLink());
                    } else {
                        detailsAdapter.playSourceAlt(serverGroup, ((EpisodeInfo) episodes.get(n)).getLink(), episodes, position);
                    }
                } else {
                    Context context = detailsAdapter.context;
                    // Toasts the about_no_stream_download string instead of opening the embed
                    // link.
                    AdUtils.showToast(context, context.getString(R.string.about_no_stream_download));
                }
                return;
            }
            case 1: {
                DetailsAdapter.AdController adController = (DetailsAdapter.AdController) this.target;
                ServerGroup serverGroup = (ServerGroup) this.data;
                CastSession castSession = (CastSession) this.payload;
                int position = this.position;
                Objects.requireNonNull(adController);
                // Unlike kind 0, an embed link opens EmbedActivity with the link as the "link"
                // extra. The embed and direct checks come before the cast check, so those links
                // are never cast, even when a session is connected.
                if (serverGroup.episodes().get(n).embedFlag() == 1) {
                    Intent intent = new Intent(adController.adapter.context, EmbedActivity.class);
                    intent.putExtra("link", serverGroup.episodes().get(n).getLink());
                    adController.adapter.context.startActivity(intent);
                    return;
                }
                if (serverGroup.episodes().get(n).directFlag() == 1) {
                    // Same DownloadDialog setup as kind 0, but the callback is a
                    // DialogStreamHolder for this controller, group and tapped index; kind 3 of
                    // this listener takes a DialogStreamHolder as its target.
                    adController.adapter.downloadDialog = new DownloadDialog(adController.adapter.context);
                    if (adController.adapter.preferences.settings().getServerUrl() != null && !adController.adapter.preferences.settings().getServerUrl().isEmpty()) {
                        DownloadDialog downloadDialog = adController.adapter.downloadDialog;
                        String serverUrl = adController.adapter.preferences.settings().getServerUrl();
                        Objects.requireNonNull(downloadDialog);
                        DownloadDialog.referer = serverUrl;
                    }
                    DownloadDialog downloadDialog = adController.adapter.downloadDialog;
                    String userAgent = PlaybackSettings.userAgent;
                    Objects.requireNonNull(downloadDialog);
                    DownloadDialog.userAgent = userAgent;
                    DownloadDialog downloadDialog2 = adController.adapter.downloadDialog;
                    downloadDialog2.callback = new DialogStreamHolder(adController, serverGroup, n);
                    downloadDialog2.start(serverGroup.episodes().get(n).getLink());
                    return;
                }
                // castSession comes from the constructor. A null or disconnected session falls
                // through to the local playback choices.
                if (castSession != null && castSession.isConnected()) {
                    adController.castTo(serverGroup, castSession, serverGroup.episodes().get(n).getLink());
                    return;
                }
                // Any dialog mode other than 1 goes to openSettings with the tapped episode; only
                // mode 1 builds the player bottom sheet below.
                if (adController.adapter.preferences.settings().getDialogMode() != 1) {
                    adController.openSettings(serverGroup, position, serverGroup.episodes().get(n).getLink(), serverGroup.episodes().get(n));
                    return;
                }
                // The bottom sheet has no title bar (feature 1 is FEATURE_NO_TITLE) and a
                // transparent background. It is not cancelable, so the back key and outside taps
                // do not close it, and bt_close is the way out.
                final Dialog dialog = new Dialog(adController.adapter.context);
                dialog.requestWindowFeature(1);
                dialog.setContentView(R.layout.dialog_bottom_stream);
                dialog.setCancelable(false);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                layoutParams.copyFrom(dialog.getWindow().getAttributes());
                // Gravity 80 is Gravity.BOTTOM and -1 is MATCH_PARENT, so the window sits at the
                // bottom and fills the width and height.
                layoutParams.gravity = 80;
                layoutParams.width = -1;
                layoutParams.height = -1;
                // These are the four rows of dialog_bottom_stream. Each row's listener receives
                // this dialog together with the group and the tapped index.
                LinearLayout linearLayout = (LinearLayout) dialog.findViewById(R.id.vlc);
                LinearLayout linearLayout2 = (LinearLayout) dialog.findViewById(R.id.mxPlayer);
                LinearLayout linearLayout3 = (LinearLayout) dialog.findViewById(R.id.easyplexPlayer);
                LinearLayout linearLayout4 = (LinearLayout) dialog.findViewById(R.id.webCast);
                // The vlc, mxPlayer and webCast rows share DialogActionClickListener and differ
                // only by the trailing 1, 2 or 3. The easyplexPlayer row uses ClickActionListener,
                // which also receives the row position.
                linearLayout.setOnClickListener(new DialogActionClickListener(adController, serverGroup, n, dialog, 1));
                linearLayout2.setOnClickListener(new DialogActionClickListener(adController, serverGroup, n, dialog, 2));
                linearLayout4.setOnClickListener(new DialogActionClickListener(adController, serverGroup, n, dialog, 3));
                linearLayout3.setOnClickListener(new ClickActionListener(adController, serverGroup, position, n, dialog));
                // The copied attributes, carrying the gravity and size changes, are applied to the
                // window after show().
                dialog.show();
                dialog.getWindow().setAttributes(layoutParams);
                // The close button gets a DismissClickListener for this dialog; each kind passes a
                // different second argument.
                dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissClickListener(dialog, 9));
                dialog.show();
                dialog.getWindow().setAttributes(layoutParams);
                return;
            }
            case 2: {
                DetailsAdapter.AdController.SeriesItemHolder seriesItemHolder = (DetailsAdapter.AdController.SeriesItemHolder) this.target;
                ServerGroup serverGroup = (ServerGroup) this.data;
                ArrayList arrayList = (ArrayList) this.payload;
                int position = this.position;
                // The cast session is fetched from the shared CastContext at click time. This kind
                // has no embed or direct checks; the URL comes straight from the VideoSource at
                // index n.
                CastSession castSession = CastContext.getSharedInstance(seriesItemHolder.controller.adapter.context).getSessionManager().getCurrentCastSession();
                if (castSession != null && castSession.isConnected()) {
                    seriesItemHolder.controller.castTo(serverGroup, castSession, ((VideoSource) arrayList.get(n)).url);
                    return;
                }
                if (seriesItemHolder.controller.adapter.preferences.settings().getDialogMode() != 1) {
                    // The URL is taken at the clicked index n, the episode at the row's position.
                    seriesItemHolder.controller.openSettings(serverGroup, position, ((VideoSource) arrayList.get(n)).url, serverGroup.episodes().get(position));
                    return;
                }
                final Dialog dialog = new Dialog(seriesItemHolder.controller.adapter.context);
                dialog.requestWindowFeature(1);
                dialog.setContentView(R.layout.dialog_bottom_stream);
                dialog.setCancelable(false);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                layoutParams.copyFrom(dialog.getWindow().getAttributes());
                layoutParams.gravity = 80;
                layoutParams.width = -1;
                layoutParams.height = -1;
                LinearLayout linearLayout = (LinearLayout) dialog.findViewById(R.id.vlc);
                LinearLayout linearLayout2 = (LinearLayout) dialog.findViewById(R.id.mxPlayer);
                LinearLayout linearLayout3 = (LinearLayout) dialog.findViewById(R.id.easyplexPlayer);
                LinearLayout linearLayout4 = (LinearLayout) dialog.findViewById(R.id.webCast);
                // The option rows here use 0, 1 and 2, not the 1 to 3 used in kinds 1 and 12. The
                // easyplexPlayer row gets MediaActionClickListener, which also receives the source
                // list.
                linearLayout.setOnClickListener(new CastClickListener(seriesItemHolder, arrayList, n, serverGroup, dialog, 0));
                linearLayout2.setOnClickListener(new CastClickListener(seriesItemHolder, arrayList, n, serverGroup, dialog, 1));
                linearLayout4.setOnClickListener(new CastClickListener(seriesItemHolder, arrayList, n, serverGroup, dialog, 2));
                linearLayout3.setOnClickListener(new MediaActionClickListener(seriesItemHolder, serverGroup, this.position, arrayList, n, dialog));
                dialog.show();
                dialog.getWindow().setAttributes(layoutParams);
                dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissClickListener(dialog, 10));
                dialog.show();
                dialog.getWindow().setAttributes(layoutParams);
                return;
            }
            case 3: {
                DialogStreamHolder dialogStreamHolder = (DialogStreamHolder) this.target;
                ServerGroup serverGroup = (ServerGroup) this.data;
                ArrayList arrayList = (ArrayList) this.payload;
                int position = this.position;
                // Same flow as kind 2, run through the DialogStreamHolder's controller, with
                // DialogButtonClickListener on the option rows.
                CastSession castSession = CastContext.getSharedInstance(dialogStreamHolder.controller.adapter.context).getSessionManager().getCurrentCastSession();
                if (castSession != null && castSession.isConnected()) {
                    dialogStreamHolder.controller.castTo(serverGroup, castSession, ((VideoSource) arrayList.get(n)).url);
                    return;
                }
                if (dialogStreamHolder.controller.adapter.preferences.settings().getDialogMode() != 1) {
                    dialogStreamHolder.controller.openSettings(serverGroup, position, ((VideoSource) arrayList.get(n)).url, serverGroup.episodes().get(position));
                    return;
                }
                final Dialog dialog = new Dialog(dialogStreamHolder.controller.adapter.context);
                dialog.requestWindowFeature(1);
                dialog.setContentView(R.layout.dialog_bottom_stream);
                dialog.setCancelable(false);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                layoutParams.copyFrom(dialog.getWindow().getAttributes());
                layoutParams.gravity = 80;
                layoutParams.width = -1;
                layoutParams.height = -1;
                LinearLayout linearLayout = (LinearLayout) dialog.findViewById(R.id.vlc);
                LinearLayout linearLayout2 = (LinearLayout) dialog.findViewById(R.id.mxPlayer);
                LinearLayout linearLayout3 = (LinearLayout) dialog.findViewById(R.id.easyplexPlayer);
                LinearLayout linearLayout4 = (LinearLayout) dialog.findViewById(R.id.webCast);
                linearLayout.setOnClickListener(new DialogButtonClickListener(dialogStreamHolder, arrayList, n, serverGroup, dialog, 0));
                linearLayout2.setOnClickListener(new DialogButtonClickListener(dialogStreamHolder, arrayList, n, serverGroup, dialog, 1));
                linearLayout4.setOnClickListener(new DialogButtonClickListener(dialogStreamHolder, arrayList, n, serverGroup, dialog, 2));
                linearLayout3.setOnClickListener(new MediaActionClickListener(dialogStreamHolder, serverGroup, this.position, arrayList, n, dialog));
                dialog.show();
                dialog.getWindow().setAttributes(layoutParams);
                dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissClickListener(dialog, 11));
                dialog.show();
                dialog.getWindow().setAttributes(layoutParams);
                return;
            }
            case 4: {
                ServerActions.Helper.Host host = (ServerActions.Helper.Host) this.target;
                HistoryEntry entry = (HistoryEntry) this.payload;
                LatestEpisodes latestEpisodes = (LatestEpisodes) this.data;
                int position = this.position;
                Objects.requireNonNull(host);
                // Only the first server group of the history entry is used, and n indexes its
                // episodes; an empty group or episode list throws.
                if (entry.getServerGroups().get(0).episodes().get(n).getSubtitleUrl() != null && !entry.getServerGroups().get(0).episodes().get(n).getSubtitleUrl().isEmpty()) {
                    // The subtitle URL and language are copied into the static PlaybackSettings
                    // only when non-empty, so an episode without subtitles leaves the earlier
                    // values in place.
                    PlaybackSettings.subtitleUrl = entry.getServerGroups().get(0).episodes().get(n).getSubtitleUrl();
                }
                if (entry.getServerGroups().get(0).episodes().get(n).getSubtitleLanguage() != null && !entry.getServerGroups().get(0).episodes().get(n).getSubtitleLanguage().isEmpty()) {
                    PlaybackSettings.subtitleLanguage = entry.getServerGroups().get(0).episodes().get(n).getSubtitleLanguage();
                }
                // Each pass overwrites the owner's genre, so it ends as the last genre's name. For
                // genres Drama then Comedy it becomes Comedy; an empty list leaves it unchanged.
                for (Genre genre : latestEpisodes.getGenres()) {
                    host.helper.owner.genre = genre.getName();
                }
                // The checks run in this order: embed, then direct, then a connected session from
                // the shared CastContext, and otherwise local playback with the row position.
                if (entry.getServerGroups().get(0).episodes().get(n).embedFlag() == 1) {
                    ServerActions.Helper.openEmbed(host.helper, entry.getServerGroups().get(0).episodes().get(n).getLink());
                } else if (entry.getServerGroups().get(0).episodes().get(n).directFlag() == 1) {
                    ServerActions.Helper.openDirect(host.helper, latestEpisodes, entry.getServerGroups().get(0).episodes().get(n).getLink());
                } else {
                    CastSession castSession = CastContext.getSharedInstance(host.helper.owner.context).getSessionManager().getCurrentCastSession();
                    if (castSession != null && castSession.isConnected()) {
                        ServerActions.Helper.castTo(host.helper, latestEpisodes, castSession, entry.getServerGroups().get(0).episodes().get(n).getLink());
                    } else {
                        ServerActions.Helper.playLocal(host.helper, latestEpisodes, position, entry.getServerGroups().get(0).episodes().get(n).getLink());
                    }
                }
                return;
            }
            case 5: {
                MovieNotificationLaunchActivity.Holder holder = (MovieNotificationLaunchActivity.Holder) this.target;
                Media media = (Media) this.payload;
                int position = this.position;
                ArrayList arrayList = (ArrayList) this.data;
                // The cast check uses the activity's stored session, not a lookup on CastContext.
                Session session = holder.activity.session;
                if (session != null && session.isConnected()) {
                    // The tapped index n is not used on this path. Both the genre and the episode
                    // are taken at position, so the genre list must also have more than position
                    // entries.
                    MediaUtils.sendToCast(holder.activity, media, media.getGenres().get(position).getName(), media.getEpisodes().get(position).getId(), holder.activity.options.cookie);
                    return;
                }
                // Any dialog mode other than 1 calls openStream with both the activity's
                // selectedUrl and the chosen source URL; mode 1 calls openPlayer with only the
                // chosen URL.
                if (holder.activity.preferences.settings().getDialogMode() != 1) {
                    MovieNotificationLaunchActivity activity = holder.activity;
                    activity.openStream(media, position, activity.selectedUrl, ((VideoSource) arrayList.get(n)).url, media.getEpisodes().get(position));
                    return;
                }
                holder.activity.openPlayer(media, position, ((VideoSource) arrayList.get(n)).url, media.getEpisodes().get(position));
                return;
            }
            case 6: {
                PlayerHolder playerHolder = (PlayerHolder) this.target;
                Media media = (Media) this.payload;
                int position = this.position;
                ArrayList arrayList = (ArrayList) this.data;
                // The media id, as a string, fills both leading slots. The episode's source URL
                // and source name come from position, and the URL comes from the tapped
                // VideoSource. Season and episode values come from the player's controller, cast
                // to PlayerController. The result is stored in pendingSource, and that same object
                // is passed to playMedia.
                playerHolder.player.pendingSource= MediaFactory.create(String.valueOf(media.getId()), String.valueOf(media.getId()), media.getEpisodes().get(position).getSourceUrl(), "0", media.getTitle(), ((VideoSource) arrayList.get(n)).url, media.getPosterPath(), null, null, null, null, null, null, null, null, null, null, media.getEpisodes().get(position).getSourceName(), null, media.getYear(), media.getRuntime(), ((PlayerController) playerHolder.player.getPlayerController()).seasonName.b, ((PlayerController) playerHolder.player.getPlayerController()).episodeName.b, playerHolder.player.pendingTitle, null, media.getVoteAverage());
                playerHolder.player.playMedia(playerHolder.player.pendingSource);
                return;
            }
            case 7: {
                SeasonAdapter.SeasonHolder.ItemHolder itemHolder = (SeasonAdapter.SeasonHolder.ItemHolder) this.target;
                ServerGroup serverGroup = (ServerGroup) this.data;
                ArrayList arrayList = (ArrayList) this.payload;
                int position = this.position;
                // The chosen URL and the row position go to the season holder's playSeason.
                itemHolder.seasonHolder.playSeason(serverGroup, ((VideoSource) arrayList.get(n)).url, position);
                return;
            }
            case 8: {
                AdPresenter.Holder holder = (AdPresenter.Holder) this.target;
                ServerGroup serverGroup = (ServerGroup) this.data;
                Context context = (Context) this.payload;
                int position = this.position;
                Objects.requireNonNull(holder);
                // Unlike kinds 0, 1 and 12, this kind sets no user agent or referer and does no
                // cast check: embed, then direct, otherwise openStream.
                if (serverGroup.episodes().get(n).embedFlag() == 1) {
                    holder.openEmbed(serverGroup.episodes().get(n).getLink());
                    return;
                }
                if (serverGroup.episodes().get(n).directFlag() == 1) {
                    // The DownloadDialog is local and not stored on the holder. Its callback is a
                    // SeriesPresenter built from the holder, context, group and position, the type
                    // that kind 9 takes as its target.
                    DownloadDialog downloadDialog = new DownloadDialog(context);
                    downloadDialog.callback = new SeriesPresenter(holder, context, serverGroup, position);
                    downloadDialog.start(serverGroup.episodes().get(n).getLink());
                    return;
                }
                // Neither embed nor direct: the raw episode link opens with the row position.
                holder.openStream(serverGroup, serverGroup.episodes().get(n).getLink(), position);
                return;
            }
            case 9: {
                SeriesPresenter seriesPresenter = (SeriesPresenter) this.target;
                ServerGroup serverGroup = (ServerGroup) this.data;
                ArrayList arrayList = (ArrayList) this.payload;
                int position = this.position;
                // Opens the chosen VideoSource URL through the presenter's presenter field, with
                // the stored position.
                seriesPresenter.presenter.open(serverGroup, ((VideoSource) arrayList.get(n)).url, position);
                return;
            }
            case 10: {
                AdPresenter.Holder.ItemHolder itemHolder = (AdPresenter.Holder.ItemHolder) this.target;
                ServerGroup serverGroup = (ServerGroup) this.data;
                ArrayList arrayList = (ArrayList) this.payload;
                int position = this.position;
                // Same openStream call as the stream path of kind 8, but the URL comes from the
                // source list.
                itemHolder.holder.openStream(serverGroup, ((VideoSource) arrayList.get(n)).url, position);
                return;
            }
            case 11: {
                GenreLoadTask genreLoadTask = (GenreLoadTask) this.target;
                Media media = (Media) this.payload;
                int position = this.position;
                ArrayList arrayList = (ArrayList) this.data;
                // Unlike kind 6, the id is passed unconverted, the second slot is null, and
                // country, language, status and the presenter's genreName fill later slots. The
                // result is kept in presenter.details and then played; host must be an
                // EasyPlexMainPlayer, or the cast throws ClassCastException.
                genreLoadTask.presenter.details = MediaFactory.create(media.getId(), null, media.getEpisodes().get(position).getSourceUrl(), "0", media.getTitle(), ((VideoSource) arrayList.get(n)).url, media.getPosterPath(), null, null, null, null, null, null, null, null, null, media.getCountry(), media.getEpisodes().get(position).getSourceName(), null, media.getYear(), media.getRuntime(), media.getLanguage(), media.getStatus(), genreLoadTask.presenter.genreName, null, media.getVoteAverage());
                ((EasyPlexMainPlayer) genreLoadTask.presenter.host).playMedia(genreLoadTask.presenter.details);
                return;
            }
            case 12: {
                DownloadDialogHelper.DownloadDialogListener downloadDialogListener = (DownloadDialogHelper.DownloadDialogListener) this.target;
                ServerGroup serverGroup = (ServerGroup) this.data;
                CastSession castSession = (CastSession) this.payload;
                int position = this.position;
                Objects.requireNonNull(downloadDialogListener);
                // The subtitle statics are updated before any branch, so they change even when the
                // link then opens in EmbedActivity; empty values keep the earlier ones.
                if (serverGroup.episodes().get(n).getSubtitleUrl() != null && !serverGroup.episodes().get(n).getSubtitleUrl().isEmpty()) {
                    PlaybackSettings.subtitleUrl = serverGroup.episodes().get(n).getSubtitleUrl();
                }
                if (serverGroup.episodes().get(n).getSubtitleLanguage() != null && !serverGroup.episodes().get(n).getSubtitleLanguage().isEmpty()) {
                    PlaybackSettings.subtitleLanguage = serverGroup.episodes().get(n).getSubtitleLanguage();
                }
                // Embed links open EmbedActivity through the helper's context, as in kind 1.
                if (serverGroup.episodes().get(n).embedFlag() == 1) {
                    Intent intent = new Intent(downloadDialogListener.helper.context, EmbedActivity.class);
                    intent.putExtra("link", serverGroup.episodes().get(n).getLink());
                    downloadDialogListener.helper.context.startActivity(intent);
                    return;
                }
                // Direct links are resolved through a DownloadDialog whose callback is a
                // QualityPickerCallback for the tapped index; the default branch takes a
                // QualityPickerCallback as its target.
                if (serverGroup.episodes().get(n).directFlag() == 1) {
                    downloadDialogListener.helper.downloadDialog = new DownloadDialog(downloadDialogListener.helper.context);
                    if (downloadDialogListener.helper.preferences.settings().getServerUrl() != null && !downloadDialogListener.helper.preferences.settings().getServerUrl().isEmpty()) {
                        DownloadDialog downloadDialog3 = downloadDialogListener.helper.downloadDialog;
                        String serverUrl = downloadDialogListener.helper.preferences.settings().getServerUrl();
                        Objects.requireNonNull(downloadDialog3);
                        DownloadDialog.referer = serverUrl;
                    }
                    DownloadDialog downloadDialog3 = downloadDialogListener.helper.downloadDialog;
                    String userAgent = PlaybackSettings.userAgent;
                    Objects.requireNonNull(downloadDialog3);
                    DownloadDialog.userAgent = userAgent;
                    DownloadDialog downloadDialog4 = downloadDialogListener.helper.downloadDialog;
                    downloadDialog4.callback = new QualityPickerCallback(downloadDialogListener, serverGroup, n);
                    downloadDialog4.start(serverGroup.episodes().get(n).getLink());
                    return;
                }
                // As in kind 1, the passed-in session is used only when the link is neither embed
                // nor direct and the session is connected.
                if (castSession != null && castSession.isConnected()) {
                    downloadDialogListener.castTo(serverGroup, castSession, serverGroup.episodes().get(n).getLink());
                    return;
                }
                if (downloadDialogListener.helper.preferences.settings().getDialogMode() != 1) {
                    downloadDialogListener.openSettings(serverGroup, position, serverGroup.episodes().get(n).getLink(), serverGroup.episodes().get(n));
                    return;
                }
                final Dialog dialog = new Dialog(downloadDialogListener.helper.context);
                dialog.requestWindowFeature(1);
                dialog.setContentView(R.layout.dialog_bottom_stream);
                dialog.setCancelable(false);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                layoutParams.copyFrom(dialog.getWindow().getAttributes());
                layoutParams.gravity = 80;
                layoutParams.width = -1;
                layoutParams.height = -1;
                LinearLayout linearLayout = (LinearLayout) dialog.findViewById(R.id.vlc);
                LinearLayout linearLayout2 = (LinearLayout) dialog.findViewById(R.id.mxPlayer);
                LinearLayout linearLayout3 = (LinearLayout) dialog.findViewById(R.id.easyplexPlayer);
                LinearLayout linearLayout4 = (LinearLayout) dialog.findViewById(R.id.webCast);
                // The QualityItemClickListener rows take 1, 2 and 3, matching kind 1's numbering.
                // The easyplexPlayer row uses ClickActionListener with the row position.
                linearLayout.setOnClickListener(new QualityItemClickListener(downloadDialogListener, serverGroup, n, dialog, 1));
                linearLayout2.setOnClickListener(new QualityItemClickListener(downloadDialogListener, serverGroup, n, dialog, 2));
                linearLayout4.setOnClickListener(new QualityItemClickListener(downloadDialogListener, serverGroup, n, dialog, 3));
                linearLayout3.setOnClickListener(new ClickActionListener(downloadDialogListener, serverGroup, position, n, dialog));
                dialog.show();
                dialog.getWindow().setAttributes(layoutParams);
                dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissClickListener(dialog, 15));
                dialog.show();
                dialog.getWindow().setAttributes(layoutParams);
                return;
            }
            case 13: {
                DownloadDialogHelper.DownloadDialogListener.CastHolder castHolder = (DownloadDialogHelper.DownloadDialogListener.CastHolder) this.target;
                ServerGroup serverGroup = (ServerGroup) this.data;
                ArrayList arrayList = (ArrayList) this.payload;
                int position = this.position;
                // Same flow as kind 2, reached through castHolder.listener, whose helper supplies
                // the context and preferences.
                CastSession castSession = CastContext.getSharedInstance(castHolder.listener.helper.context).getSessionManager().getCurrentCastSession();
                if (castSession != null && castSession.isConnected()) {
                    castHolder.listener.castTo(serverGroup, castSession, ((VideoSource) arrayList.get(n)).url);
                    return;
                }
                if (castHolder.listener.helper.preferences.settings().getDialogMode() != 1) {
                    castHolder.listener.openSettings(serverGroup, position, ((VideoSource) arrayList.get(n)).url, serverGroup.episodes().get(position));
                    return;
                }
                final Dialog dialog = new Dialog(castHolder.listener.helper.context);
                dialog.requestWindowFeature(1);
                dialog.setContentView(R.layout.dialog_bottom_stream);
                dialog.setCancelable(false);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                layoutParams.copyFrom(dialog.getWindow().getAttributes());
                layoutParams.gravity = 80;
                layoutParams.width = -1;
                layoutParams.height = -1;
                LinearLayout linearLayout = (LinearLayout) dialog.findViewById(R.id.vlc);
                LinearLayout linearLayout2 = (LinearLayout) dialog.findViewById(R.id.mxPlayer);
                LinearLayout linearLayout3 = (LinearLayout) dialog.findViewById(R.id.easyplexPlayer);
                LinearLayout linearLayout4 = (LinearLayout) dialog.findViewById(R.id.webCast);
                // The QualityHolderClickListener rows take 0, 1 and 2, as in kinds 2 and 3.
                linearLayout.setOnClickListener(new QualityHolderClickListener(castHolder, arrayList, n, serverGroup, dialog, 0));
                linearLayout2.setOnClickListener(new QualityHolderClickListener(castHolder, arrayList, n, serverGroup, dialog, 1));
                linearLayout4.setOnClickListener(new QualityHolderClickListener(castHolder, arrayList, n, serverGroup, dialog, 2));
                linearLayout3.setOnClickListener(new MediaActionClickListener(castHolder, serverGroup, this.position, arrayList, n, dialog));
                dialog.show();
                dialog.getWindow().setAttributes(layoutParams);
                dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissClickListener(dialog, 16));
                dialog.show();
                dialog.getWindow().setAttributes(layoutParams);
                return;
            }
            default: {
                // Only kind 14 reaches this branch. It works like kind 13, but through
                // qualityPickerCallback.owner and with QualityClickListener on the option rows.
                QualityPickerCallback qualityPickerCallback = (QualityPickerCallback) this.target;
                ServerGroup serverGroup = (ServerGroup) this.data;
                ArrayList arrayList = (ArrayList) this.payload;
                int position = this.position;
                // The session is looked up on the shared CastContext using the owner's helper
                // context.
                CastSession castSession = CastContext.getSharedInstance(qualityPickerCallback.owner.helper.context).getSessionManager().getCurrentCastSession();
                if (castSession != null && castSession.isConnected()) {
                    qualityPickerCallback.owner.castTo(serverGroup, castSession, ((VideoSource) arrayList.get(n)).url);
                    return;
                }
                if (qualityPickerCallback.owner.helper.preferences.settings().getDialogMode() != 1) {
                    // The URL comes from the tapped source, and the episode comes from position.
                    qualityPickerCallback.owner.openSettings(serverGroup, position, ((VideoSource) arrayList.get(n)).url, serverGroup.episodes().get(position));
                    return;
                }
                final Dialog dialog = new Dialog(qualityPickerCallback.owner.helper.context);
                dialog.requestWindowFeature(1);
                dialog.setContentView(R.layout.dialog_bottom_stream);
                dialog.setCancelable(false);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                layoutParams.copyFrom(dialog.getWindow().getAttributes());
                layoutParams.gravity = 80;
                layoutParams.width = -1;
                layoutParams.height = -1;
                LinearLayout linearLayout = (LinearLayout) dialog.findViewById(R.id.vlc);
                LinearLayout linearLayout2 = (LinearLayout) dialog.findViewById(R.id.mxPlayer);
                LinearLayout linearLayout3 = (LinearLayout) dialog.findViewById(R.id.easyplexPlayer);
                LinearLayout linearLayout4 = (LinearLayout) dialog.findViewById(R.id.webCast);
                linearLayout.setOnClickListener(new QualityClickListener(qualityPickerCallback, arrayList, n, serverGroup, dialog, 0));
                linearLayout2.setOnClickListener(new QualityClickListener(qualityPickerCallback, arrayList, n, serverGroup, dialog, 1));
                linearLayout4.setOnClickListener(new QualityClickListener(qualityPickerCallback, arrayList, n, serverGroup, dialog, 2));
                linearLayout3.setOnClickListener(new MediaActionClickListener(qualityPickerCallback, serverGroup, this.position, arrayList, n, dialog));
                dialog.show();
                dialog.getWindow().setAttributes(layoutParams);
                dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissClickListener(dialog, 17));
                dialog.show();
                dialog.getWindow().setAttributes(layoutParams);
                return;
            }
        }
    }
}
