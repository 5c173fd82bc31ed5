/*
 * Applies the value emitted by a LiveData to one screen, and the screen is chosen when the
 * observer is built. Each constructor stores a kind code, the target screen or controller and one
 * extra captured value, and onChanged casts the target, the value and the emitted argument back to
 * the types that kind expects. Four kinds show or hide a resume progress bar from a Resume. The
 * others fill a search grid, confirm an access code, load a season to resume, close a report
 * dialog or fill a watchlist.
 */
package ads;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.thaidramapro.R;
import com.thaidramapro.data.local.entity.History;
import com.thaidramapro.data.local.entity.Media;
import com.thaidramapro.data.model.media.Resume;
import com.thaidramapro.data.model.report.Report;
import com.thaidramapro.ui.animes.AnimeDetailsActivity;
import com.thaidramapro.ui.login.LoginActivity;
import com.thaidramapro.ui.vallevo.ValleVoActivity;
import com.thaidramapro.ui.streaming.StreamingetailsActivity;

import java.util.AbstractList;

import history.HistoryEntry;
import listeners.ConfirmClickListener;
import adapters.EpisodeAdapter;
import servers.ServerGroup;
import repository.MediaRepository;
import response.FavoriteResponse;
import search.SearchQueryHandler;
import vallevo.ads.DownloadDialogHelper;
import vallevo.ads.ResumeSeasonSubscriber;
import utils.MediaUtils;
import common.PlaybackSettings;
import utils.SpacingItemDecoration;
import watchlist.WatchlistAdapter;
import watchlist.WatchlistFragment;

/**
 * LiveData observer shared by several screens; {@code kind} selects how
 * the observed value is applied to the captured target.
 */
public final class ScreenUpdateObserver implements Observer {
    /**
     * Each constructor sets exactly one of these kind codes, and onChanged switches on it.
     * WATCHLIST_ENTRIES has no case of its own and is handled by the default branch.
     */
    private static final int ANIME_DETAILS_RESUME = 0;
    private static final int DETAILS_ADAPTER_AD_RESUME = 1;
    private static final int ENTRY_ADAPTER_REFRESH = 2;
    private static final int LOGIN_FAVORITE_RESULT = 3;
    private static final int SERIES_DETAILS_AD_RESUME = 4;
    private static final int DOWNLOAD_DIALOG_AD_RESUME = 5;
    private static final int SERIE_DETAILS_HISTORY = 6;
    private static final int STREAMING_DETAILS_REPORT = 7;
    private static final int WATCHLIST_ENTRIES = 8;

    /**
     * target and value are stored as Object and cast back in onChanged. The constructor for a kind
     * fixes their types, and the observed LiveData must emit the argument type that kind casts to,
     * or the cast throws ClassCastException.
     */
    public final int kind;
    public final Object target;
    public final Object value;

    public ScreenUpdateObserver(final AnimeDetailsActivity activity, final History history) {
        this.kind = ANIME_DETAILS_RESUME;
        this.target = activity;
        this.value = history;
    }
    public ScreenUpdateObserver(final DetailsAdapter.AdController adController, final ServerGroup serverGroup) {
        this.kind = DETAILS_ADAPTER_AD_RESUME;
        this.target = adController;
        this.value = serverGroup;
    }
    public ScreenUpdateObserver(final SearchQueryHandler handler, final String query) {
        this.kind = ENTRY_ADAPTER_REFRESH;
        this.target = handler;
        this.value = query;
    }
    public ScreenUpdateObserver(final LoginActivity activity, final String code) {
        this.kind = LOGIN_FAVORITE_RESULT;
        this.target = activity;
        this.value = code;
    }
    public ScreenUpdateObserver(final EpisodeAdapter.SeriesDetailAdController seriesDetailAdController, final ServerGroup serverGroup) {
        this.kind = SERIES_DETAILS_AD_RESUME;
        this.target = seriesDetailAdController;
        this.value = serverGroup;
    }
    public ScreenUpdateObserver(final DownloadDialogHelper.DownloadDialogListener listener, final ServerGroup serverGroup) {
        this.kind = DOWNLOAD_DIALOG_AD_RESUME;
        this.target = listener;
        this.value = serverGroup;
    }
    public ScreenUpdateObserver(final ValleVoActivity activity, final Media media) {
        this.kind = SERIE_DETAILS_HISTORY;
        this.target = activity;
        this.value = media;
    }
    public ScreenUpdateObserver(final StreamingetailsActivity activity, final Dialog dialog) {
        this.kind = STREAMING_DETAILS_REPORT;
        this.target = activity;
        this.value = dialog;
    }
    public ScreenUpdateObserver(final WatchlistFragment fragment, final WatchlistAdapter adapter) {
        this.kind = WATCHLIST_ENTRIES;
        this.target = fragment;
        this.value = adapter;
    }
    @Override public void onChanged(final Object arg) {
        switch (this.kind) {
            case ANIME_DETAILS_RESUME -> {
                AnimeDetailsActivity activity = (AnimeDetailsActivity) this.target;
                History history = (History) this.value;
                Resume resume = (Resume) arg;
                // A null Resume, or one that fails the checks below, hides the whole resume
                // section and resets the bar to 0.
                if (resume != null) {
                    // A resume counts only if it names this episode, compared against the
                    // history's episodeId, and was saved on this device; a resume from another
                    // device is treated as no resume.
                    if (resume.getMediaId() != null && resume.getResumePosition() != null
                            && resume.getMediaId().equals(history.episodeId)
                            && MediaUtils.getDeviceId(activity).equals(resume.getDeviceId())) {
                        // Percent watched is position over duration, truncated by the int cast.
                        // For example, position 1000 and duration 3000 give 33.33, shown as 33,
                        // and the remaining 2000 is what formatDuration receives for the text.
                        double progress = resume.getResumePosition().intValue() * 100.0 / resume.getMovieDuration().intValue();
                        activity.binding.resumeLayout.setVisibility(View.VISIBLE);
                        activity.binding.resumeProgressBar.setVisibility(View.VISIBLE);
                        activity.binding.resumeProgressBar.setProgress((int) progress);
                        activity.binding.timeRemaining.setText(MediaUtils.formatDuration(
                                resume.getMovieDuration().intValue() - resume.getResumePosition().intValue(), true));
                        activity.binding.timeRemaining.setVisibility(View.VISIBLE);
                    } else {
                        // A mismatch resets the progress to 0 as well as hiding the bar, so a
                        // later match starts from an empty bar.
                        activity.binding.resumeProgressBar.setProgress(0);
                        activity.binding.resumeProgressBar.setVisibility(View.GONE);
                        activity.binding.timeRemaining.setVisibility(View.GONE);
                        activity.binding.resumeLayout.setVisibility(View.GONE);
                    }
                } else {
                    activity.binding.resumeProgressBar.setProgress(0);
                    activity.binding.resumeProgressBar.setVisibility(View.GONE);
                    activity.binding.timeRemaining.setVisibility(View.GONE);
                    activity.binding.resumeLayout.setVisibility(View.GONE);
                }
            }
            case DETAILS_ADAPTER_AD_RESUME -> {
                DetailsAdapter.AdController controller = (DetailsAdapter.AdController) this.target;
                ServerGroup item = (ServerGroup) this.value;
                Resume resume = (Resume) arg;
                if (resume != null) {
                    // This is the same test as the anime case, but the media id is compared with
                    // the adapter item's numeric id turned into a String, and the device id comes
                    // from the outer adapter's context.
                    if (resume.getMediaId() != null && resume.getResumePosition() != null
                            && resume.getMediaId().equals(String.valueOf(item.getId()))
                            && MediaUtils.getDeviceId(controller.outer.context).equals(resume.getDeviceId())) {
                        // Unlike the anime case there is no resumeLayout here; only the bar and
                        // the remaining-time text are toggled, with the same percentage
                        // arithmetic.
                        double progress = resume.getResumePosition().intValue() * 100.0 / resume.getMovieDuration().intValue();
                        controller.binding.resumeProgressBar.setVisibility(View.VISIBLE);
                        controller.binding.resumeProgressBar.setProgress((int) progress);
                        controller.binding.timeRemaining.setText(MediaUtils.formatDuration(
                                resume.getMovieDuration().intValue() - resume.getResumePosition().intValue(), true));
                        controller.binding.timeRemaining.setVisibility(View.VISIBLE);
                    } else {
                        controller.binding.resumeProgressBar.setProgress(0);
                        controller.binding.resumeProgressBar.setVisibility(View.GONE);
                        controller.binding.timeRemaining.setVisibility(View.GONE);
                    }
                } else {
                    controller.binding.resumeProgressBar.setProgress(0);
                    controller.binding.resumeProgressBar.setVisibility(View.GONE);
                    controller.binding.timeRemaining.setVisibility(View.GONE);
                }
            }
            case ENTRY_ADAPTER_REFRESH -> {
                SearchQueryHandler handler = (SearchQueryHandler) this.target;
                String query = (String) this.value;
                androidx.paging.PagedList pagedList = (androidx.paging.PagedList) arg;
                // A null page list leaves the grid and the no-results view as they were.
                if (pagedList != null) {
                    // Each non-null list sets a new three-column grid and adds a spacing
                    // decoration with a 0 dp gap before the list is submitted.
                    handler.fragment.binding.recyclerView.setLayoutManager(
                            new GridLayoutManager(handler.fragment.getActivity(), 3));
                    handler.fragment.binding.recyclerView.addItemDecoration(
                            new SpacingItemDecoration(3, MediaUtils.dpToPx(handler.fragment.requireActivity(), 0), true));
                    // The list is submitted before the adapter is attached to the view, and
                    // getCurrentList is read right after that for the empty check.
                    handler.fragment.adapter.submitList(pagedList);
                    handler.fragment.binding.recyclerView.setAdapter(handler.fragment.adapter);
                    // The snapshot takes precedence over the live list when present.
                    AbstractList currentList = handler.fragment.adapter.getCurrentList();
                    // The no-results message embeds the captured query; a query of "abc" shows "No
                    // Results found for abc".
                    if (currentList.isEmpty()) {
                        handler.fragment.binding.noResultsLayout.setVisibility(View.VISIBLE);
                        handler.fragment.binding.noResultsText.setText(String.format("No Results found for %s", query));
                    } else {
                        handler.fragment.binding.noResultsLayout.setVisibility(View.GONE);
                    }
                }
            }
            case LOGIN_FAVORITE_RESULT -> {
                LoginActivity activity = (LoginActivity) this.target;
                String code = (String) this.value;
                FavoriteResponse response = (FavoriteResponse) arg;
                // Only a non-null response whose status is exactly "match" unlocks the form; any
                // other status, or a null response, shows the toast.
                if (response != null && response.getStatus().equals("match")) {
                    // The entered code is saved under the ACCESS_CODE key with apply, which writes
                    // asynchronously. Then the code entry view is hidden and the main form is
                    // shown.
                    activity.editor = activity.sharedPreferences.edit();
                    activity.editor.putString(PlaybackSettings.ACCESS_CODE, code);
                    activity.editor.apply();
                    activity.code_access_enable.setVisibility(View.GONE);
                    activity.formContainer.setVisibility(View.VISIBLE);
                } else {
                    // The toast text is the access_code string resource, and the captured code is
                    // not stored.
                    Toast.makeText(activity, R.string.access_code, Toast.LENGTH_SHORT).show();
                }
            }
            // Series episode rows use the same matching and percentage rules as the details
            // adapter case, applied to the series controller's binding.
            case SERIES_DETAILS_AD_RESUME -> {
                EpisodeAdapter.SeriesDetailAdController controller = (EpisodeAdapter.SeriesDetailAdController) this.target;
                ServerGroup item = (ServerGroup) this.value;
                Resume resume = (Resume) arg;
                if (resume != null) {
                    if (resume.getMediaId() != null && resume.getResumePosition() != null
                            && resume.getMediaId().equals(String.valueOf(item.getId()))
                            && MediaUtils.getDeviceId(controller.outer.context).equals(resume.getDeviceId())) {
                        double progress = resume.getResumePosition().intValue() * 100.0 / resume.getMovieDuration().intValue();
                        controller.binding.resumeProgressBar.setVisibility(View.VISIBLE);
                        controller.binding.resumeProgressBar.setProgress((int) progress);
                        controller.binding.timeRemaining.setText(MediaUtils.formatDuration(
                                resume.getMovieDuration().intValue() - resume.getResumePosition().intValue(), true));
                        controller.binding.timeRemaining.setVisibility(View.VISIBLE);
                    } else {
                        controller.binding.resumeProgressBar.setProgress(0);
                        controller.binding.resumeProgressBar.setVisibility(View.GONE);
                        controller.binding.timeRemaining.setVisibility(View.GONE);
                    }
                } else {
                    controller.binding.resumeProgressBar.setProgress(0);
                    controller.binding.resumeProgressBar.setVisibility(View.GONE);
                    controller.binding.timeRemaining.setVisibility(View.GONE);
                }
            }
            // Download dialog rows follow the same resume rules, with the device id taken from the
            // listener's outer context.
            case DOWNLOAD_DIALOG_AD_RESUME -> {
                DownloadDialogHelper.DownloadDialogListener listener = (DownloadDialogHelper.DownloadDialogListener) this.target;
                ServerGroup item = (ServerGroup) this.value;
                Resume resume = (Resume) arg;
                if (resume != null) {
                    if (resume.getMediaId() != null && resume.getResumePosition() != null
                            && resume.getMediaId().equals(String.valueOf(item.getId()))
                            && MediaUtils.getDeviceId(listener.outer.context).equals(resume.getDeviceId())) {
                        double progress = resume.getResumePosition().intValue() * 100.0 / resume.getMovieDuration().intValue();
                        listener.binding.resumeProgressBar.setVisibility(View.VISIBLE);
                        listener.binding.resumeProgressBar.setProgress((int) progress);
                        listener.binding.timeRemaining.setText(MediaUtils.formatDuration(
                                resume.getMovieDuration().intValue() - resume.getResumePosition().intValue(), true));
                        listener.binding.timeRemaining.setVisibility(View.VISIBLE);
                    } else {
                        listener.binding.resumeProgressBar.setProgress(0);
                        listener.binding.resumeProgressBar.setVisibility(View.GONE);
                        listener.binding.timeRemaining.setVisibility(View.GONE);
                    }
                } else {
                    listener.binding.resumeProgressBar.setProgress(0);
                    listener.binding.resumeProgressBar.setVisibility(View.GONE);
                    listener.binding.timeRemaining.setVisibility(View.GONE);
                }
            }
            case SERIE_DETAILS_HISTORY -> {
                ValleVoActivity activity = (ValleVoActivity) this.target;
                Media media = (Media) this.value;
                History history = (History) arg;
                // A null history hides the resume section. Otherwise the title is shown at once
                // and the season is fetched to complete the section.
                if (history != null) {
                    activity.binding.resumeLayout.setVisibility(View.VISIBLE);
                    activity.binding.resumeTitle.setText(history.getTitle());
                    String seasonId;
                    // With lookup mode 1 and a season id present, the season comes from the local
                    // repository, with the id parsed by Integer.parseInt, which throws
                    // NumberFormatException on non-numeric text, and is observed with the activity
                    // as owner. Every other case asks the API service, subscribing on the IO
                    // scheduler and delivering on the main thread. Both paths hand the result to a
                    // ResumeSeasonSubscriber built with the same activity and history.
                    if (activity.settingsManager.getSettings().getSeasonLookupMode() == 1 && (seasonId = history.seasonId) != null) {
                        activity.mediaRepository.getSeasonById(Integer.parseInt(seasonId))
                                .observe(activity, new ResumeSeasonSubscriber(activity, history));
                    } else {
                        MediaRepository repository = activity.mediaRepository;
                        // The API request sends the season id as text, together with the apiKey
                        // from the current settings.
                        String id = String.valueOf(history.seasonId);
                        String apiKey = activity.settingsManager.getSettings().apiKey;
                        repository.apiService.getSeason(id, apiKey)
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe(new ResumeSeasonSubscriber(activity, history));
                    }
                    // The play button is wired with the captured media and this history, whichever
                    // season path ran above.
                    activity.binding.resumePlay.setOnClickListener(
                            new ConfirmClickListener(activity, media, history));
                } else {
                    activity.binding.resumeLayout.setVisibility(View.GONE);
                }
            }
            case STREAMING_DETAILS_REPORT -> {
                StreamingetailsActivity activity = (StreamingetailsActivity) this.target;
                Dialog dialog = (Dialog) this.value;
                Report report = (Report) arg;
                // Only a non-null report closes the captured dialog and shows the confirmation; a
                // null report leaves the dialog open with no message.
                if (report != null) {
                    dialog.dismiss();
                    Toast.makeText(activity, "Your report has been submitted successfully", Toast.LENGTH_SHORT).show();
                }
            }
            // WATCHLIST_ENTRIES, the only remaining kind a constructor sets, is handled here.
            default -> {
                WatchlistFragment fragment = (WatchlistFragment) this.target;
                WatchlistAdapter adapter = (WatchlistAdapter) this.value;
                HistoryEntry entry = (HistoryEntry) arg;
                // The adapter's items are replaced as a whole and the full list is redrawn, so the
                // empty-view check reads the count after the update.
                adapter.items = entry.getItems();
                adapter.notifyDataSetChanged();
                if (adapter.getItemCount() == 0) {
                    fragment.binding.emptyView.setVisibility(View.VISIBLE);
                } else {
                    fragment.binding.emptyView.setVisibility(View.GONE);
                }
                // loaded is set and the progress bar is hidden on every emission, whether the list
                // came back empty or not.
                fragment.loaded = true;
                fragment.binding.progressBar.setVisibility(View.GONE);
            }
        }
    }
}
