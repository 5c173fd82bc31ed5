/*
 * Packs many small callbacks into one class: each constructor stores two captured objects and a
 * tag number. The interface method a caller invokes casts first and second back to that
 * constructor's types and forwards them to the matching handler. Methods shared by several tags,
 * such as accept, apply, get, run and invoke(Object), switch on tag, and the other methods ignore
 * it. The fields are final, so an instance always targets the same pair. Calling a branch whose
 * casts don't match the stored objects fails with ClassCastException.
 */
package app.media;

import android.net.Uri;
import android.os.Environment;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.preference.Preference;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.util.Log;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.internal.Primitives;
import com.smaato.sdk.ad.BeaconTrackerImpl;
import com.smaato.sdk.ad.LinkHandlerImpl;
import com.smaato.sdk.core.Config;
import com.smaato.sdk.core.Task;
import com.smaato.sdk.core.ad.AdLoaderException;
import com.smaato.sdk.core.ad.AdPresenterBuilder;
import com.smaato.sdk.core.ad.AdPresenterBuilderException;
import com.smaato.sdk.core.framework.SomaApiContext;
import com.smaato.sdk.core.network.execution.NetworkActions;
import com.smaato.sdk.core.network.execution.RedirectConnection;
import com.smaato.sdk.core.network.execution.TaskStepResult;
import com.smaato.sdk.core.repository.AdRepository;
import com.smaato.sdk.core.repository.AdTypeStrategy;
import com.smaato.sdk.core.util.fi.NullableSupplier;
import com.smaato.sdk.flow.Action0;
import com.smaato.sdk.flow.Action1;
import com.smaato.sdk.flow.Function1;
import com.smaato.sdk.inject.Provider;
import com.smaato.sdk.inject.Providers;
import com.smaato.sdk.net.Request;
import com.smaato.sdk.res.ImageLoaderImpl;
import com.smaato.sdk.res.ImageTarget;
import com.smaato.sdk.richmedia.ad.RichMediaAdResponse;
import com.smaato.sdk.richmedia.ad.c_2;
import com.smaato.sdk.video.fi.CheckedFunction;
import com.smaato.sdk.video.fi.CheckedFunctionUtils;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.fi.NonNullConsumerUtils;
import com.smaato.sdk.video.network.VastParsingConsumerFactory;
import com.smaato.sdk.video.vast.build.VastResult;
import com.smaato.sdk.video.vast.build.VastTreeBuilder;
import com.smaato.sdk.video.vast.model.Ad;
import com.smaato.sdk.video.vast.model.Companion;
import com.smaato.sdk.video.vast.model.Icon;
import com.smaato.sdk.video.vast.model.VideoClicks;
import com.smaato.sdk.video.vast.parser.AdParser;
import com.smaato.sdk.video.vast.parser.CompanionParser;
import com.smaato.sdk.video.vast.parser.IconParser;
import com.smaato.sdk.video.vast.parser.ParseResult;
import com.smaato.sdk.video.vast.parser.VideoClicksParser;
import com.thaidramapro.data.local.entity.Animes;
import com.thaidramapro.data.local.entity.Media;
import com.thaidramapro.data.local.entity.Series;
import com.thaidramapro.data.model.episode.LatestEpisodes;
import com.thaidramapro.ui.downloadmanager.ui.main.DownloadItem;
import com.thaidramapro.ui.vallevo.EpisodeDetailsActivity;
import com.thaidramapro.util.ZipDownloadTask;

import app.adconfig.AdConfigFactory;
import app.adconfig.AdConfigModule;
import app.archive.Archive;
import app.archive.exception.ArchiveException;
import app.archive.model.ArchiveEntry;
import dialog.DownloadDialog;
import app.dispatch.DispatchAction;
import app.downloads.DownloadMenuListener;
import app.downloads.ItemMenuListener;
import io.reactivex.functions.Action;
import app.interstitial.PresenterStore;
import app.library.AnimeLibrary;
import app.library.SeriesLibrary;
import app.listeners.FeaturedWatchlistSubscriber;
import app.listeners.OptionHolderTwo;
import timber.log.Timber;
import app.net.NetResult;
import app.providers.ModuleProvider;
import repository.MediaRepository;
import app.settings.StorageSettingsFragment;
import video.VideoSource;
import app.steps.ResponseStep;
import app.subtitles.AssEntryConsumer;
import app.subtitles.SubtitleEntryConsumer;
import subtitles.SubtitleLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

public final class TaggedCallback implements RouteGroup.Listener,
        NetResult.Listener,
        SynchronizationGuard.CriticalSection, Action0, Function1,
        Provider, RedirectConnection, Action1, NullableSupplier,
        CheckedFunction, NonNullConsumer, PopupMenu.OnMenuItemClickListener, Preference.OnPreferenceClickListener,
        OnUserEarnedRewardListener, Action, ZipDownloadTask.Listener {

    // Selects which of the wrapped callback bodies runs for the shared interface methods.
    public final int tag;

    /**
     * Receiver or first captured value; its runtime type is set by the constructor and must match
     * the cast in the branch its tag selects.
     */
    public final Object first;

    /**
     * Second captured value, passed alongside first; depending on the tag it is a key, list,
     * listener, context or model object.
     */
    public final Object second;

    /**
     * Tag 8: get removes and returns the presenter stored under this UUID.
     */
    public TaggedCallback(PresenterStore first, UUID second) {
        this.tag = 8;
        this.first = first;
        this.second = second;
    }

    /**
     * Tag 2: execute loads the event batch for this transport context.
     */
    public TaggedCallback(Uploader first, TransportContext second) {
        this.tag = 2;
        this.first = first;
        this.second = second;
    }

    /**
     * Tag 3: invoke() forwards both values to BeaconTrackerImpl.a.
     */
    public TaggedCallback(BeaconTrackerImpl first, Request second) {
        this.tag = 3;
        this.first = first;
        this.second = second;
    }

    /**
     * Tag 4: apply treats its argument as a failure for this url.
     */
    public TaggedCallback(LinkHandlerImpl first, String second) {
        this.tag = 4;
        this.first = first;
        this.second = second;
    }

    /**
     * Tag 14: accept passes the listener, the task and a ParseResult to
     * VastParsingConsumerFactory.b.
     */
    public TaggedCallback(Task.Listener first, Task second) {
        this.tag = 14;
        this.first = first;
        this.second = second;
    }

    /**
     * Tag 7: invoke(Object) reports its AdLoaderException to this listener together with the
     * strategy.
     */
    public TaggedCallback(AdRepository.Listener first, AdTypeStrategy second) {
        this.tag = 7;
        this.first = first;
        this.second = second;
    }

    /**
     * Tag 9: invoke(Object) reports a Throwable to the target, using the request's a field.
     */
    public TaggedCallback(ImageLoaderImpl.b_2 first, ImageTarget second) {
        this.tag = 9;
        this.first = first;
        this.second = second;
    }

    /**
     * Tag 11: handled by the default branch of invoke(Object), which reports presenter build
     * errors.
     */
    public TaggedCallback(c_2 first, AdPresenterBuilder.Listener second) {
        this.tag = 11;
        this.first = first;
        this.second = second;
    }

    /**
     * Tag 10: apply runs the rich media response chain; it takes the same first type as tag 11, so
     * only the tag tells the two apart.
     */
    public TaggedCallback(c_2 first, SomaApiContext second) {
        this.tag = 10;
        this.first = first;
        this.second = second;
    }

    /**
     * Tag 12: apply's default branch composes these two functions.
     */
    public TaggedCallback(CheckedFunction first, CheckedFunction second) {
        this.tag = 12;
        this.first = first;
        this.second = second;
    }

    /**
     * Tag 13: accept runs both consumers through NonNullConsumerUtils.a.
     */
    public TaggedCallback(NonNullConsumer first, NonNullConsumer second) {
        this.tag = 13;
        this.first = first;
        this.second = second;
    }

    /**
     * Tags 16 to 19: accept hands a ParseResult, together with the builder and list, to the
     * matching parser helper.
     */
    public TaggedCallback(Ad.Builder first, List second) {
        this.tag = 16;
        this.first = first;
        this.second = second;
    }

    public TaggedCallback(Companion.Builder first, List second) {
        this.tag = 17;
        this.first = first;
        this.second = second;
    }

    public TaggedCallback(Icon.Builder first, List second) {
        this.tag = 18;
        this.first = first;
        this.second = second;
    }

    /**
     * Tag 19 is reached through the default branch of accept.
     */
    public TaggedCallback(VideoClicks.Builder first, List second) {
        this.tag = 19;
        this.first = first;
        this.second = second;
    }

    /**
     * Tag 29: onUserEarnedReward starts this episode from the activity, through its default
     * branch.
     */
    public TaggedCallback(EpisodeDetailsActivity first, LatestEpisodes second) {
        this.tag = 29;
        this.first = first;
        this.second = second;
    }

    public TaggedCallback(RouteGroupHost first, RouteGroup second) {
        this.tag = 0;
        this.first = first;
        this.second = second;
    }

    /**
     * Tag 1: parseQualities appends parsed sources to this list and reports the result to the
     * holder.
     */
    public TaggedCallback(ArrayList first, DownloadDialog.CastSourceHolder second) {
        this.tag = 1;
        this.first = first;
        this.second = second;
    }

    /**
     * Tag 15: accept passes a VastResult, together with this set and consumer, to
     * VastTreeBuilder.a.
     */
    public TaggedCallback(Set first, NonNullConsumer second) {
        this.tag = 15;
        this.first = first;
        this.second = second;
    }

    /**
     * Tag 6: go uses this reference and connection for each redirect step.
     */
    public TaggedCallback(AtomicReference first, RedirectConnection second) {
        this.tag = 6;
        this.first = first;
        this.second = second;
    }

    /**
     * Tag 21: onMenuItemClick forwards the clicked item id and this download item to the listener.
     */
    public TaggedCallback(DownloadMenuListener first, DownloadItem second) {
        this.tag = 21;
        this.first = first;
        this.second = second;
    }

    /**
     * Tag 22: handled by the default branch of onMenuItemClick.
     */
    public TaggedCallback(ItemMenuListener first, DownloadItem second) {
        this.tag = 22;
        this.first = first;
        this.second = second;
    }

    /**
     * Tag 23: onPreferenceClick launches the fragment's directory chooser with this uri.
     */
    public TaggedCallback(StorageSettingsFragment first, Uri second) {
        this.tag = 23;
        this.first = first;
        this.second = second;
    }

    /**
     * Tag 24: onUserEarnedReward starts the episode through this option holder.
     */
    public TaggedCallback(OptionHolderTwo.OptionConstantsTwo first, LatestEpisodes second) {
        this.tag = 24;
        this.first = first;
        this.second = second;
    }

    /**
     * Tag 25: run removes this media from the favorites repository.
     */
    public TaggedCallback(FeaturedWatchlistSubscriber first, Media second) {
        this.tag = 25;
        this.first = first;
        this.second = second;
    }

    /**
     * Tag 5: get builds an AdConfigFactory from this module and config.
     */
    public TaggedCallback(AdConfigModule first, Config second) {
        this.tag = 5;
        this.first = first;
        this.second = second;
    }

    /**
     * Tag 26: run deletes this anime through the repository's DAO.
     */
    public TaggedCallback(AnimeLibrary.Holder first, Animes second) {
        this.tag = 26;
        this.first = first;
        this.second = second;
    }

    /**
     * Tag 27: run removes this series through its default branch.
     */
    public TaggedCallback(SeriesLibrary.Holder first, Series second) {
        this.tag = 27;
        this.first = first;
        this.second = second;
    }

    /**
     * Tag 28: onFileDownloaded uses this listener and this extension string.
     */
    public TaggedCallback(SubtitleLoader.Listener first, String second) {
        this.tag = 28;
        this.first = first;
        this.second = second;
    }


    /**
     * Ignores tag and always casts to BeaconTrackerImpl and Request, so only objects supplied by
     * the tag-3 constructor match.
     */
    @Override
    public void invoke() {
        BeaconTrackerImpl.a((BeaconTrackerImpl)this.first,
                (Request)this.second);
    }

    @Override
    public void invoke(Object value) {
        switch (this.tag) {
            // Tag 7: value must be an AdLoaderException and is reported together with the stored
            // strategy.
            case 7:
                ((AdRepository.Listener) this.first).onAdLoadError((AdTypeStrategy) this.second, (AdLoaderException) value);
                return;

            // Tag 9: the failure is reported against the request's a field rather than the request
            // object itself.
            case 9:
                ImageLoaderImpl.b_2 imageRequest = (ImageLoaderImpl.b_2) this.first;
                ImageTarget target = (ImageTarget) this.second;
                Throwable failure = (Throwable) value;
                target.onFailure(imageRequest.a, failure);
                return;

            // Every tag other than 7 and 9 lands here, e.g. tag 11, and must carry a c_2 and an
            // AdPresenterBuilder.Listener.
            default:
                c_2 presenterBuilder = (c_2) this.first;
                AdPresenterBuilder.Listener buildListener = (AdPresenterBuilder.Listener) this.second;
                Throwable buildError = (Throwable) value;
                // An AdPresenterBuilderException passes through unchanged; any other throwable is
                // wrapped as a GENERIC error with the original as its cause.
                buildListener.onAdPresenterBuildError(presenterBuilder,
                        buildError instanceof AdPresenterBuilderException ? (AdPresenterBuilderException) buildError
                        : new AdPresenterBuilderException(AdPresenterBuilder.Error.GENERIC, (Exception) buildError));
                return;
        }
    }

    @Override
    public void onFileDownloaded(File file) throws ArchiveException {
        SubtitleLoader.Listener loader = (SubtitleLoader.Listener) this.first;
        String extension = (String) this.second;

        // Only the tag-28 constructor supplies these types; requireNonNull makes a null listener
        // fail here with NullPointerException before any file is opened.
        Objects.requireNonNull(loader);
        Log.i("TAG", "file download completed");
        // Opens the downloaded file as an archive and looks inside it for an entry named by the
        // external-files path, built from the data directory under the listener's context, with
        // /subs.zip appended.
        Archive zipFile = new Archive(file.getAbsolutePath());
        ArchiveEntry zipEntry = zipFile.findEntry(loader.outer.context.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) + "/subs.zip");
        // If that entry exists it is processed and the extension is ignored. Otherwise the
        // extension picks the handler: vtt and srt both use SubtitleEntryConsumer, in modes 0 and
        // 1, and ass uses AssEntryConsumer. Each handler walks the archive at that same external
        // path and receives the downloaded file.
        if (zipEntry != null) {
            zipFile.processEntry(zipEntry);
        } else if (extension != null && !extension.isEmpty() && extension.equals("vtt")) {
            (new Archive(loader.outer.context.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) + "/subs.zip")).getEntries().forEach(new SubtitleEntryConsumer(loader, file, 0));

        } else if (extension != null && !extension.isEmpty() && extension.equals("ass")) {
            (new Archive(loader.outer.context.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) + "/subs.zip")).getEntries().forEach(new AssEntryConsumer(loader, file));

        } else if (extension != null && !extension.isEmpty() && extension.equals("srt")) {
            (new Archive(loader.outer.context.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) + "/subs.zip")).getEntries().forEach(new SubtitleEntryConsumer(loader, file, 1));

        } else {
            // Reached when no entry was found and the extension is null, empty or unrecognised,
            // e.g. "sub"; only a short toast is shown.
            Toast.makeText(loader.outer.context, com.thaidramapro.R.string.cannot_load_subs, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public Object get() {
        switch (this.tag) {
            // The default label shares the tag-8 branch, so any tag other than 5 removes the value
            // keyed by second from store.presenters and returns what remove gives back.
            default:
            case 8:
                PresenterStore store = (PresenterStore) this.first;
                UUID presenterId = (UUID) this.second;
                return store.presenters.remove(presenterId);

            case 5:
                AdConfigModule module = (AdConfigModule) this.first;
                Config config = (Config) this.second;
                Objects.requireNonNull(module);
                // Wraps the module in a ModuleProvider passed through Providers.nullSafe and pairs
                // it with config; each call builds a new factory.
                return new AdConfigFactory(Providers.nullSafe(new ModuleProvider(module)), config);
        }
    }

    @Override
    public Object apply(Object value) {
        switch (this.tag) {
            // Every tag other than 10 and 4, e.g. tag 12, composes the two checked functions
            // through CheckedFunctionUtils.a, with value as the input.
            default:
                return CheckedFunctionUtils.a((CheckedFunction) this.first, (CheckedFunction) this.second, value);

            case 10:
                c_2 delegate = (c_2) this.first;
                SomaApiContext apiContext = (SomaApiContext) this.second;
                RichMediaAdResponse response = (RichMediaAdResponse) value;

                // Sends response.a and the context's API ad request through delegate.e.a, maps the
                // result through DispatchAction and then ResponseStep mode 0, routes errors
                // through switchIfError with the static m, and attaches ResponseStep mode 1 as the
                // error side effect, in that order.
                return delegate.e.a(response.a, apiContext.getApiAdRequest()).map(new DispatchAction(delegate, apiContext, response)).map(new ResponseStep(delegate, 0)).switchIfError(com.criteo.publisher.j0_2.m).doOnError(new ResponseStep(delegate, 1));

            case 4:
                LinkHandlerImpl linkHandler = (LinkHandlerImpl) this.first;
                String url = (String) this.second;
                Throwable error = (Throwable) value;
                // Tag 4: value is the failure for url; it is handed, with the link handler, to
                // LinkHandlerImpl.l, and that result is returned.
                return LinkHandlerImpl.l(linkHandler, url, error);
        }
    }

    @Override
    public void parseQualities(Object jsonData) {
        // Tag 1 only: sources is the caller's list and is appended to in place, so entries already
        // in it also count toward the non-empty check below.
        ArrayList<VideoSource> sources = (ArrayList<VideoSource>) this.first;
        DownloadDialog.CastSourceHolder castSourceHolder = (DownloadDialog.CastSourceHolder) this.second;

        // jsonData must be a JSON object string. Primitives.wrap leaves a non-primitive class
        // unchanged, so this is a plain JsonObject cast.
        JsonElement jsonElement = new Gson().fromJson((String) jsonData, JsonObject.class);
        JsonObject response = Primitives.wrap(JsonObject.class).cast(jsonElement);

        // Requires qualities.auto to be an array of objects, each with a url string; a missing key
        // makes get return null, and the chained call then throws NullPointerException. E.g.
        // {"qualities":{"auto":[{"url":"a"},{"url":"b"}]}} adds two sources.
        for (JsonElement entry : response.get("qualities").getAsJsonObject().get("auto").getAsJsonArray()) {
            String qualityURL = entry.getAsJsonObject().get("url").getAsString();

            VideoSource source = new VideoSource();
            // Every source gets the fixed label Normal; only the url field of an entry is read.
            source.quality = "Normal";
            source.url = qualityURL;
            sources.add(source);
        }

        // onSourcesLoaded receives the whole list with false. An empty list, e.g. an empty auto
        // array with nothing pre-filled, calls onError instead.
        if (!sources.isEmpty()) {
            castSourceHolder.onSourcesLoaded(sources, false);
        } else {
            castSourceHolder.onError();
        }
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        StorageSettingsFragment fragment = (StorageSettingsFragment) this.first;
        Uri uri = (Uri) this.second;

        // Tag 23: stores the save-downloads key in changedPrefKey before launching dirChooser with
        // uri as input and no options.
        fragment.changedPrefKey = fragment.getString(com.thaidramapro.R.string.pref_key_save_downloads_in);
        fragment.dirChooser.launch(uri, null);
        // Returning true marks the preference click as handled.
        return true;
    }

    @Override
    public Object execute() {
        // Tag 2: runs as a SynchronizationGuard critical section; it reads the uploader's event
        // store and returns the batch loaded for transportContext.
        Uploader uploader = (Uploader) this.first;
        TransportContext transportContext = (TransportContext) this.second;
        return app.dispatch.TransportFields.eventStore(uploader).loadBatch(transportContext);
    }

    @Override
    public void run() {
        switch (this.tag) {
            // Any tag other than 26 and 25 lands here and is treated as a series removal, e.g. tag
            // 27.
            default:
                SeriesLibrary.Holder seriesHolder = (SeriesLibrary.Holder) this.first;
                Series series = (Series) this.second;
                seriesHolder.outer.repository.removeSeries(series);
                break;

            case 26:
                AnimeLibrary.Holder animeHolder = (AnimeLibrary.Holder) this.first;
                Animes anime = (Animes) this.second;
                // Anime rows are deleted directly through the repository's animeDao after a debug
                // log of the name, whereas series and favorites go through repository methods.
                MediaRepository repository = animeHolder.outer.repository;
                Timber.d("Removing %s to database", anime.getName());
                repository.animeDao.delete(anime);
                break;

            case 25:
                FeaturedWatchlistSubscriber subscriber = (FeaturedWatchlistSubscriber) this.first;
                Media media = (Media) this.second;
                // Tag 25: the favorites repository is reached through the subscriber's owner
                // chain.
                subscriber.owner.outer.favoritesRepository.removeFavorite(media);
                break;
        }
    }

    @Override
    public TaskStepResult go(String url, int attempt) {
        // Tag 6: forwards the redirect url and attempt count, with the shared AtomicReference and
        // connection, to NetworkActions.f and returns its step result.
        return NetworkActions.f((AtomicReference) this.first, (RedirectConnection) this.second, url, attempt);
    }

    @Override
    public void accept(Object value) {
        // Each case casts value to the type its helper expects: ParseResult for the VAST builders
        // and the task, VastResult for tag 15, and an uncast value for tag 13.
        switch (this.tag) {
            case 18:
                Icon.Builder builder1 = (Icon.Builder) this.first;
                List supportedStaticResourceTypes = (List) this.second;
                ParseResult parseResult1 = (ParseResult) value;
                IconParser.a(builder1, supportedStaticResourceTypes, parseResult1);
                break;

            case 17:
                Companion.Builder builder2 = (Companion.Builder) this.first;
                List supportedStaticResourceTypes2 = (List) this.second;
                ParseResult parseResult2 = (ParseResult) value;
                CompanionParser.c(builder2, supportedStaticResourceTypes2, parseResult2);
                break;

            case 16:
                Ad.Builder builder3 = (Ad.Builder) this.first;
                List supportedCreativeMimeTypes = (List) this.second;
                ParseResult parseResult3 = (ParseResult) value;
                AdParser.b(builder3, supportedCreativeMimeTypes, parseResult3);
                break;

            case 14:
                Task.Listener listener = (Task.Listener) this.first;
                Task task = (Task) this.second;
                ParseResult parseResult4 = (ParseResult) value;
                VastParsingConsumerFactory.b(listener, task, parseResult4);
                break;

            case 13:
                NonNullConsumer before = (NonNullConsumer) this.first;
                NonNullConsumer after = (NonNullConsumer) this.second;
                // Tag 13 hands both consumers and the value to NonNullConsumerUtils.a.
                NonNullConsumerUtils.a(before, after, value);
                break;

            case 15:
                Set fields = (Set) this.first;
                NonNullConsumer callback = (NonNullConsumer) this.second;
                VastResult result = (VastResult) value;
                // Tag 15 passes the stored set and consumer with the VastResult to
                // VastTreeBuilder.a.
                VastTreeBuilder.a(fields, callback, result);
                break;

            // Tag 19 and any other unlisted tag land here, and they must carry a
            // VideoClicks.Builder and a List.
            default:
                VideoClicks.Builder builder4 = (VideoClicks.Builder) this.first;
                List results = (List) this.second;
                ParseResult parseResult5 = (ParseResult) value;
                VideoClicksParser.e(builder4, results, parseResult5);
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        switch (this.tag) {
            // The default branch covers tag 22; a null listener skips the action, but true is
            // still returned, so the click counts as consumed.
            default:
                ItemMenuListener listener1 = (ItemMenuListener) this.first;
                DownloadItem item1 = (DownloadItem) this.second;
                if (listener1 != null) {
                    listener1.onMenuAction(menuItem.getItemId(), item1);
                }

                return true;

            case 21:
                DownloadMenuListener listener = (DownloadMenuListener) this.first;
                DownloadItem item = (DownloadItem) this.second;
                // Tag 21 follows the same null rule: the action is skipped for a null listener and
                // the click still reports as handled.
                if (listener != null) {
                    listener.onMenuAction(menuItem.getItemId(), item);
                }
                return true;
        }
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        // Tag 24 starts the stored LatestEpisodes through the option holder; every other tag, e.g.
        // 29, starts it through the activity.
        switch (this.tag) {
            case 24:
                OptionHolderTwo.OptionConstantsTwo option = (OptionHolderTwo.OptionConstantsTwo) this.first;
                LatestEpisodes episode = (LatestEpisodes) this.second;
                option.startEpisode(episode);
                return;

            default:
                EpisodeDetailsActivity activity = (EpisodeDetailsActivity) this.first;
                LatestEpisodes episode1 = (LatestEpisodes) this.second;
                activity.startEpisode(episode1);
                break;
        }
    }
}
