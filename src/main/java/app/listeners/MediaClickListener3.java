/*
 * Handles a tap on a list dialog, where the tapped position i picks one source, episode or
 * subtitle out of the payload. Each media branch first copies the picked item's referer and origin
 * into static PlaybackSettings fields, then hands off to its host: an embed screen for type 1, a
 * download dialog or direct play for play mode 1, a connected cast session, a player chooser, or
 * the in-app player. The subtitle branch downloads a zip instead. Only kinds 0 and 2 dismiss the
 * dialog themselves.
 */
package app.listeners;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import callbacks.SubtitleDownloadCallback;
import callbacks.SubtitleRefreshTask;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.thaidramapro.R;
import com.thaidramapro.data.local.entity.Media;
import com.thaidramapro.data.model.genres.Genre;
import com.thaidramapro.ui.moviedetails.MovieDetailsActivity;
import com.thaidramapro.ui.player.activities.EasyPlexMainPlayer;
import com.thaidramapro.ui.player.activities.EmbedActivity;
import com.thaidramapro.ui.streaming.StreamingetailsActivity;
import com.thaidramapro.util.ZipDownloadTask;
import common.PlaybackSettings;
import dialog.DownloadDialog;
import media.MediaFactory;
import player.EpisodePlayerTask;
import player.GenreLoadTask;
import player.MediaActionHandler;
import player.MoviesActionHandler;
import subtitles.Subtitle;
import ads.DismissClickListener;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * Routes one dialog choice to one of six hosts. kind records which constructor ran and decides
 * how target and payload are cast in onClick, so all three fields must always be set together by one
 * constructor.
 */
public final class MediaClickListener3 implements DialogInterface.OnClickListener {
	/**
	 * Mapping of kind to host: 0 MediaDetailController.ActionHandler, 1 MovieDetailsActivity, 2
	 * EasyPlexMainPlayer, 3 MoviesActionHandler, 4 MediaActionHandler, 5 StreamingetailsActivity.
	 */
	public final int kind;
	/**
	 * The host whose context, settings and play methods the matching branch uses.
	 */
	public final Object target;
	/**
	 * A Media for every kind except 2, where it is the list of subtitles shown in the dialog.
	 */
	public final Object payload;

	public MediaClickListener3(MovieDetailsActivity activity, Media media) {
		this.kind = 1;
		this.target = activity;
		this.payload = media;
	}

	/**
	 * Each element of subtitleItems is later cast to Subtitle, so the list must hold only Subtitle
	 * objects.
	 */
	public MediaClickListener3(EasyPlexMainPlayer easyPlexMainPlayer, List subtitleItems) {
		this.kind = 2;
		this.target = easyPlexMainPlayer;
		this.payload = subtitleItems;
	}

	public MediaClickListener3(StreamingetailsActivity streamingetailsActivity, Media media) {
		this.kind = 5;
		this.target = streamingetailsActivity;
		this.payload = media;
	}

	public MediaClickListener3(MediaDetailController.ActionHandler actionHandler, Media media) {
		this.kind = 0;
		this.target = actionHandler;
		this.payload = media;
	}

	public MediaClickListener3(MediaActionHandler handler, Media media) {
		this.kind = 4;
		this.target = handler;
		this.payload = media;
	}

	public MediaClickListener3(MoviesActionHandler handler, Media media) {
		this.kind = 3;
		this.target = handler;
		this.payload = media;
	}

	@Override
	public final void onClick(final DialogInterface dialogInterface, final int i) {
		// There is no case 5, so kind 5 falls to default, which casts target to
		// StreamingetailsActivity. Any new kind value added without its own case would also land
		// in default and fail that cast.
		switch (this.kind) {
			default: {
				final StreamingetailsActivity activity = (StreamingetailsActivity) this.target;
				final Media media = (Media) this.payload;
				Objects.requireNonNull(activity);
				// i indexes getSources(), so the dialog's items must be listed in the same order
				// as the sources; an index past the end throws IndexOutOfBoundsException. A null
				// or empty referer or origin leaves the static value from an earlier choice in
				// place.
				if (media.getSources().get(i).getReferer() != null && !media.getSources().get(i).getReferer().isEmpty()) {
					PlaybackSettings.referer = media.getSources().get(i).getReferer();
				}
				if (media.getSources().get(i).getOrigin() != null && !media.getSources().get(i).getOrigin().isEmpty()) {
					PlaybackSettings.origin = media.getSources().get(i).getOrigin();
				}
				// An embed source (type 1) is checked first, so it is never cast; this kind does
				// not look at the play mode at all.
				if (media.getSources().get(i).getType() == 1) {
					activity.playEmbed(media.getSources().get(i).getLink());
				}
				else if (activity.castSession != null && activity.castSession.isConnected()) {
					activity.castMedia(media, media.getSources().get(i).getLink());
				}
				else if (activity.settings.getSettings().getPlayerMode() == 1) {
					activity.showDialog(media, media.getSources().get(i).getLink(), media.getSources().get(i));
				}
				else {
					activity.playDefault(media, media.getSources().get(i).getLink(), media.getSources().get(i), media.getSources().get(i));
				}
				break;
			}
			// This kind always reads season 0 and server 0 of that season, and i indexes that
			// server's episodes; a media with no seasons, servers or episodes throws here.
			case 4: {
				final MediaActionHandler mediaActionHandler = (MediaActionHandler) this.target;
				final Media media = (Media) this.payload;
				Objects.requireNonNull(mediaActionHandler);
				if (media.getSeasons().get(0).getServers().get(0).getEpisodes().get(i).getReferer() != null && !media.getSeasons().get(0).getServers().get(0).getEpisodes().get(i).getReferer().isEmpty()) {
					PlaybackSettings.referer = media.getSeasons().get(0).getServers().get(0).getEpisodes().get(i).getReferer();
				}
				if (media.getSeasons().get(0).getServers().get(0).getEpisodes().get(i).getOrigin() != null && !media.getSeasons().get(0).getServers().get(0).getEpisodes().get(i).getOrigin().isEmpty()) {
					PlaybackSettings.origin = media.getSeasons().get(0).getServers().get(0).getEpisodes().get(i).getOrigin();
				}
				// With season name "1", server number "3" and server title "Pilot", episodeSeasons
				// becomes "S01E3 : Pilot"; the "S0" prefix is fixed text.
				final String episodeSeasons = "S0" + media.getSeasons().get(0).getName() + "E" + media.getSeasons().get(0).getServers().get(0).getNumber() + " : " + media.getSeasons().get(0).getServers().get(0).getTitle();
				final String episodeExtraId = String.valueOf(media.getSeasons().get(0).getSeasonNumber());
				final String number = media.getSeasons().get(0).getServers().get(0).getNumber();
				// parseInt throws NumberFormatException unless the server number is an integer
				// string; parseFloat below does the same for a non-numeric rating and throws
				// NullPointerException for a null one.
				final Integer parsedNumber = Integer.parseInt(number);
				final String title = media.getSeasons().get(0).getServers().get(0).getTitle();
				final String showCountry = String.valueOf(media.getSeasons().get(0).getServers().get(0).getIndex());
				final String episodeName = media.getSeasons().get(0).getName();
				final String name = media.getSeasons().get(0).getName();
				final String showCountryName = String.valueOf(media.getSeasons().get(0).getServers().get(0).getIndex());
				final String episodeYears = media.getSeasons().get(0).getServers().get(0).getSlug();
				final float rating = Float.parseFloat(media.getSeasons().get(0).getServers().get(0).getRating());
				final String serverName = media.getSeasons().get(0).getServers().get(0).getEpisodes().get(i).getServerName();
				final String link = media.getSeasons().get(0).getServers().get(0).getEpisodes().get(i).getLink();
				final String overview = media.getOverview();
				final Integer seasonId = media.getSeasons().get(0).getServers().get(0).getSeasonId();
				final Integer year = media.getSeasons().get(0).getServers().get(0).getYear();
				final int episodeNumber = media.getSeasons().get(0).getServers().get(0).getEpisodes().get(i).getEpisodeNumber();
				// Keeps the name of the last genre
				final Iterator<Genre> iterator = media.getGenres().iterator();
				while (iterator.hasNext()) {
					// With an empty genre list the field keeps the genre an earlier tap stored.
					mediaActionHandler.genre = iterator.next().getName();
				}
				// The embed screen gets only the link here, not the media, unlike kind 3.
				if (media.getSeasons().get(0).getServers().get(0).getEpisodes().get(i).getType() == 1) {
					final Intent intent = new Intent(mediaActionHandler.context, EmbedActivity.class);
					intent.putExtra("link", link);
					mediaActionHandler.context.startActivity(intent);
				}
				else if (media.getSeasons().get(0).getServers().get(0).getEpisodes().get(i).getPlayMode() == 1) {
					// Each tap replaces the handler's previous DownloadDialog with a new one.
					mediaActionHandler.downloadDialog = new DownloadDialog(mediaActionHandler.context);
					if (mediaActionHandler.settings.getSettings().getDownloadPath() != null && !mediaActionHandler.settings.getSettings().getDownloadPath().isEmpty()) {
						// downloadPath and apiKey are static on DownloadDialog, so they hold for
						// every dialog created later; the path is only overwritten when the
						// setting is non-empty.
						DownloadDialog.downloadPath = mediaActionHandler.settings.getSettings().getDownloadPath();
					}
					DownloadDialog.apiKey = PlaybackSettings.apiKey;
					final DownloadDialog downloadDialog = mediaActionHandler.downloadDialog;
					// The callback is assigned before start(link), so the download dialog has it
					// from the moment it starts; "1" is the value every episode branch passes,
					// while the movie branch passes "0".
					downloadDialog.callback = new EpisodePlayerTask(mediaActionHandler, media, serverName, "1", episodeSeasons, episodeYears, parsedNumber, episodeName, showCountryName, episodeExtraId, title, name, showCountry, episodeNumber, overview, seasonId, year, rating);
					downloadDialog.start(link);
				}
				else {
					// The factory is stored on the handler before play, and the handler's context
					// must be an EasyPlexMainPlayer or the cast below throws ClassCastException.
					mediaActionHandler.mediaFactory = MediaFactory.create(media.getId(), null, serverName, "1", episodeSeasons, link, episodeYears, null, parsedNumber, episodeName, showCountryName, episodeExtraId, title, name, null, showCountry, media.getMediaType(), episodeNumber, null, media.getRating(), overview, seasonId, year, mediaActionHandler.genre, media.getImdbId(), rating);
					((EasyPlexMainPlayer) mediaActionHandler.context).playMedia(mediaActionHandler.mediaFactory);
				}
				break;
			}
			case 3: {
				final MoviesActionHandler moviesActionHandler = (MoviesActionHandler) this.target;
				final Media media = (Media) this.payload;
				Objects.requireNonNull(moviesActionHandler);
				if (media.getSources().get(i).getReferer() != null && !media.getSources().get(i).getReferer().isEmpty()) {
					PlaybackSettings.referer = media.getSources().get(i).getReferer();
				}
				if (media.getSources().get(i).getOrigin() != null && !media.getSources().get(i).getOrigin().isEmpty()) {
					PlaybackSettings.origin = media.getSources().get(i).getOrigin();
				}
				// Keeps the name of the last genre
				final Iterator<Genre> iterator = media.getGenres().iterator();
				while (iterator.hasNext()) {
					moviesActionHandler.genre = iterator.next().getName();
				}
				// This embed intent carries the whole media as "movie" as well as the link.
				if (media.getSources().get(i).getType() == 1) {
					final Intent intent = new Intent(moviesActionHandler.context, EmbedActivity.class);
					intent.putExtra("link", media.getSources().get(i).getLink());
					intent.putExtra("movie", media);
					moviesActionHandler.context.startActivity(intent);
				}
				else if (media.getSources().get(i).getPlayMode() == 1) {
					// Unlike kind 4 this dialog stays local and is not stored on the handler.
					final DownloadDialog downloadDialog = new DownloadDialog(moviesActionHandler.context);
					if (moviesActionHandler.settings.getSettings().getDownloadPath() != null && !moviesActionHandler.settings.getSettings().getDownloadPath().isEmpty()) {
						DownloadDialog.downloadPath = moviesActionHandler.settings.getSettings().getDownloadPath();
					}
					DownloadDialog.apiKey = PlaybackSettings.apiKey;
					// GenreLoadTask receives the index i so it can look up the same source again.
					downloadDialog.callback = new GenreLoadTask(moviesActionHandler, media, i);
					downloadDialog.start(media.getSources().get(i).getLink());
				}
				else {
					// "0" marks this as a movie rather than an episode, and the chosen source's
					// server, link and quality feed the factory.
					moviesActionHandler.mediaFactory = MediaFactory.create(media.getId(), null, media.getSources().get(i).getServer(), "0", media.getTitle(), media.getSources().get(i).getLink(), media.getPoster(), null, null, null, null, null, null, null, null, null, media.getMediaType(), media.getSources().get(i).getQuality(), null, media.getRating(), media.getOverview(), media.getRuntime(), media.getReleaseDate(), moviesActionHandler.genre, null, media.getStatus());
					((EasyPlexMainPlayer) moviesActionHandler.context).playMedia(moviesActionHandler.mediaFactory);
				}
				break;
			}
			case 2: {
				final EasyPlexMainPlayer player = (EasyPlexMainPlayer) this.target;
				final List list = (List) this.payload;
				// list.get(i) below is the Subtitle the user picked; both the download and the
				// refresh receive the same list and index.
				Objects.requireNonNull(player);
				// Every subtitle choice writes to the same subs.zip under the app's external files
				// dir, so each download replaces the previous one. The refresh runs on the main
				// thread once the download is extracted, however long it takes.
				new ZipDownloadTask(player.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) + "/subs.zip", file -> {
					new SubtitleDownloadCallback(player, list, i, 0).onFileDownloaded(file);
					new Handler(Looper.getMainLooper()).post(new SubtitleRefreshTask(player, list, i, 0));
				}).execute(new String[] { ((Subtitle) list.get(i)).getUrl() });
				Toast.makeText(player, "The" + ((Subtitle) list.get(i)).getLanguage() + player.getString(R.string.ready_5sec), Toast.LENGTH_LONG).show();
				// The chooser closes at once; the download and the refresh after it carry on
				// without it.
				dialogInterface.dismiss();
				break;
			}
			case 1: {
				// The order of checks decides the route: embed, then play mode 1, then a connected
				// cast session, then player mode 1, then the default player.
				final MovieDetailsActivity activity = (MovieDetailsActivity) this.target;
				final Media media = (Media) this.payload;
				Objects.requireNonNull(activity);
				if (media.getSources().get(i).getReferer() != null && !media.getSources().get(i).getReferer().isEmpty()) {
					PlaybackSettings.referer = media.getSources().get(i).getReferer();
				}
				if (media.getSources().get(i).getOrigin() != null && !media.getSources().get(i).getOrigin().isEmpty()) {
					PlaybackSettings.origin = media.getSources().get(i).getOrigin();
				}
				if (media.getSources().get(i).getType() == 1) {
					final String link = media.getSources().get(i).getLink();
					final Intent intent = new Intent(activity, EmbedActivity.class);
					intent.putExtra("link", link);
					activity.startActivity(intent);
				}
				else if (media.getSources().get(i).getPlayMode() == 1) {
					activity.playDirect(media, i, media.getSources().get(i));
				}
				else if (activity.castSession != null && activity.castSession.isConnected()) {
					activity.castMedia(media, i, media.getSources().get(i).getLink());
				}
				else if (activity.settings.getSettings().getPlayerMode() == 1) {
					activity.playWithDialog(media, i, media.getSources().get(i).getLink(), media.getSources().get(i));
				}
				else {
					// The player chosen earlier on the activity (selectedPlayer) decides which
					// player the default path uses.
					activity.playDefault(media, i, activity.selectedPlayer, media.getSources().get(i).getLink(), media.getSources().get(i));
				}
				break;
			}
			case 0: {
				final MediaDetailController.ActionHandler actionHandler = (MediaDetailController.ActionHandler) this.target;
				final Media media = (Media) this.payload;
				Objects.requireNonNull(actionHandler);
				if (media.getSources().get(i).getReferer() != null && !media.getSources().get(i).getReferer().isEmpty()) {
					PlaybackSettings.referer = media.getSources().get(i).getReferer();
				}
				if (media.getSources().get(i).getOrigin() != null && !media.getSources().get(i).getOrigin().isEmpty()) {
					PlaybackSettings.origin = media.getSources().get(i).getOrigin();
				}
				// An embed source dismisses the chooser here and again at the end of this case.
				if (media.getSources().get(i).getType() == 1) {
					final Intent intent = new Intent(actionHandler.controller.context, EmbedActivity.class);
					intent.putExtra("link", media.getSources().get(i).getLink());
					actionHandler.controller.context.startActivity(intent);
					dialogInterface.dismiss();
				}
				else if (media.getSources().get(i).getPlayMode() == 1) {
					actionHandler.playDirect(media, i, media.getSources().get(i));
				}
				else {
					// The cast session is read fresh from the shared CastContext on each tap
					// instead of from a stored field.
					final CastSession currentCastSession = CastContext.getSharedInstance(actionHandler.controller.context).getSessionManager().getCurrentCastSession();
					if (currentCastSession != null && currentCastSession.isConnected()) {
						actionHandler.castToSession(media, currentCastSession, media.getSources().get(i).getLink());
					}
					else if (actionHandler.controller.settings.getSettings().getPlayerMode() == 1) {
						// Bottom sheet to choose the player
						final Dialog dialog = new Dialog(actionHandler.controller.context);
						// The feature must be requested before setContentView.
						dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						dialog.setContentView(R.layout.dialog_bottom_stream);
						// Because the sheet cannot be cancelled, the option buttons and bt_close
						// are its only ways to close.
						dialog.setCancelable(false);
						dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
						final WindowManager.LayoutParams attributes = new WindowManager.LayoutParams();
						// The current window attributes are copied, so only gravity and size change.
						attributes.copyFrom(dialog.getWindow().getAttributes());
						attributes.gravity = Gravity.BOTTOM;
						attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
						attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
						final LinearLayout vlcButton = dialog.findViewById(R.id.vlc);
						final LinearLayout mxPlayerButton = dialog.findViewById(R.id.mxPlayer);
						final LinearLayout easyplexPlayerButton = dialog.findViewById(R.id.easyplexPlayer);
						final LinearLayout webCastButton = dialog.findViewById(R.id.webCast);
						// The last argument picks the player: 0 VLC, 1 MX Player, 2 web cast, 3
						// the built-in player, which is not the order the buttons are looked up
						// in.
						vlcButton.setOnClickListener(new DialogOptionClickListener(actionHandler, media, i, dialog, 0));
						mxPlayerButton.setOnClickListener(new DialogOptionClickListener(actionHandler, media, i, dialog, 1));
						webCastButton.setOnClickListener(new DialogOptionClickListener(actionHandler, media, i, dialog, 2));
						easyplexPlayerButton.setOnClickListener(new DialogOptionClickListener(actionHandler, media, i, dialog, 3));
						dialog.show();
						dialog.getWindow().setAttributes(attributes);
						dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissClickListener(dialog, 20));
						dialog.show();
						dialog.getWindow().setAttributes(attributes);
					}
					else {
						actionHandler.playDefault(media, i, media.getSources().get(i).getLink());
					}
				}
				// The chooser is dismissed on every kind-0 path, including after the player sheet
				// has been opened.
				dialogInterface.dismiss();
				break;
			}
		}
	}
}
