/*
 * Packs one of nineteen receiver objects and two bound arguments into a single object that can
 * serve as an event-transport critical section, an ad or video SDK callback, a URL launcher, a
 * cast queue popup-menu listener or a video-completion listener. Each constructor records a kind
 * number from 0 to 18, and each interface method casts target, first and second back to the types
 * that constructor took before calling into the receiver. Most interface methods ignore kind and
 * assume the matching constructor was used, while apply, accept and onMenuItemClick switch on it
 * and send every unmatched kind to their default branch. The eight menu kinds run the same
 * cast-queue routine and differ mainly in how they reach a Context. Instances are immutable after
 * construction, so one can be handed to several callers without shared mutable state.
 */
package app.dispatch;

import interstitial.AdCache;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;

import history.HistoryFragment;

import cast.QueueState;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.smaato.sdk.ad.LinkHandlerImpl;
import com.smaato.sdk.banner.widget.BannerViewLoader;
import com.smaato.sdk.banner.widget.BlockingUtils;
import com.smaato.sdk.core.KeyValuePairs;
import com.smaato.sdk.core.ad.AdPresenterBuilder;
import com.smaato.sdk.core.ad.AdSettings;
import com.smaato.sdk.core.ad.InterstitialAdPresenter;
import com.smaato.sdk.core.api.ApiAdRequest;
import com.smaato.sdk.core.deeplink.LinkResolverFromApi30On;
import com.smaato.sdk.core.deeplink.UrlLauncher;
import com.smaato.sdk.core.framework.SomaApiContext;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.util.Either;
import com.smaato.sdk.core.util.fi.NullableSupplier;
import com.smaato.sdk.deeplink.SmaDeepLink;
import com.smaato.sdk.flow.Action0;
import com.smaato.sdk.flow.Action1;
import com.smaato.sdk.flow.Emitter;
import com.smaato.sdk.flow.Function1;
import com.smaato.sdk.res.IntentLauncher;
import com.smaato.sdk.richmedia.ad.LoadedWebViewCache;
import com.smaato.sdk.richmedia.ad.RichMediaAdObject;
import com.smaato.sdk.richmedia.ad.RichMediaAdResponse;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidEnvironmentProperties;
import com.smaato.sdk.richmedia.widget.RichMediaWebView;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.build.VastResult;
import com.smaato.sdk.video.vast.player.VastVideoPlayerCreator;
import com.startapp.sdk.adsbase.adlisteners.VideoListener;
import com.thaidramapro.R;
import com.thaidramapro.data.local.entity.Media;
import com.thaidramapro.ui.player.cast.ExpandedControlsActivity;
import com.thaidramapro.ui.vallevo.EpisodeDetailsActivity;
import com.thaidramapro.ui.vallevo.ValleVoActivity;
import com.thaidramapro.ui.streaming.StreamingetailsActivity;

import java.lang.ref.WeakReference;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import richmedia.RichMediaLoader;
import richmedia.WebViewCallback;

import ads.DetailsAdapter;

import app.listeners.MediaDetailController;
import listeners.OptionHolder;
import app.listeners.OptionHolderTwo;

import queue.QueueItemBuilder;

import vallevo.ads.DownloadDialogHelper;

import utils.StringFormat2;

/**
 * Binds a target object together with two argument objects and forwards
 * the implemented callback interfaces to the matching target method.
 *
 * The type of target and the method called is indicated with
 * the {@code kind} field.
 */
public final class DispatchAction implements
        SynchronizationGuard.CriticalSection,
        Function1,
        Action0,
        UrlLauncher,
        NullableSupplier,
        Action1,
        NonNullConsumer,
        PopupMenu.OnMenuItemClickListener,
        VideoListener {

    /**
     * Receiver the callback works on. Its static type depends on kind and is recovered by a cast
     * inside the interface method, so invoking a method meant for another kind on a non-null
     * target throws ClassCastException.
     */
    public final Object target;
    /**
     * Bound arguments handed to the receiver together with any value the interface method
     * supplies. The constructor for each kind fixes their types; for example kind 10 holds a
     * MediaInfo in first and a RemoteMediaClient in second.
     */
    public final Object first, second;
    /**
     * Fixed by the constructor to a value from 0 to 18. Only apply, accept and onMenuItemClick
     * read it, so every other method relies on the caller having used the matching constructor.
     */
    public final int kind;

    /**
     * Kind 0, used by execute: the scheduler's event store and work scheduler receive the
     * transport context and event.
     */
    public DispatchAction(final DefaultScheduler target, final TransportContext a1, final EventInternal a2) {
        this.kind = 0; this.target = target; this.first = a1; this.second = a2;
    }

    /**
     * Kind 1, used by apply: the deep link and intent launcher are passed with the Boolean that
     * apply receives.
     */
    public DispatchAction(final LinkHandlerImpl target, final SmaDeepLink a1, final IntentLauncher a2) {
        this.kind = 1; this.target = target; this.first = a1; this.second = a2;
    }

    /**
     * Kind 2, used by apply: the key-value pairs and the d_2 object are passed with the AdSettings
     * value that apply receives.
     */
    public DispatchAction(final BannerViewLoader target, final KeyValuePairs a1, final BannerViewLoader.d_2 a2) {
        this.kind = 2; this.target = target; this.first = a1; this.second = a2;
    }

    /**
     * Kind 3, used by the no-argument invoke, which passes the reference, supplier and latch to
     * BlockingUtils.a.
     */
    public DispatchAction(final AtomicReference target, NullableSupplier a1, CountDownLatch a2) {
        this.kind = 3; this.target = target; this.first = a1; this.second = a2;
    }

    /**
     * Kind 4, used by launchUrl: the string and API context are joined by the Context and the two
     * Runnables given to launchUrl.
     */
    public DispatchAction(final LinkResolverFromApi30On target, String a1, SomaApiContext a2) {
        this.kind = 4; this.target = target; this.first = a1; this.second = a2;
    }

    /**
     * Kind 5, used by get, which puts the presenter into the target's cache under the UUID.
     */
    public DispatchAction(final AdCache target, UUID a1, InterstitialAdPresenter a2) {
        this.kind = 5; this.target = target; this.first = a1; this.second = a2;
    }

    /**
     * Kind 6, which apply reaches through its default branch to build a rich media ad object from
     * the response and store it with the web view.
     */
    public DispatchAction(final com.smaato.sdk.richmedia.ad.c_2 target, SomaApiContext a1, RichMediaAdResponse a2) {
        this.kind = 6; this.target = target; this.first = a1; this.second = a2;
    }

    /**
     * Kind 7, used by invoke with an Emitter: the request and string content feed a newly created
     * web view.
     */
    public DispatchAction(final RichMediaLoader target, ApiAdRequest a1, String a2) {
        this.kind = 7; this.target = target; this.first = a1; this.second = a2;
    }

    /**
     * Kind 8, used by accept with a VastResult value.
     */
    public DispatchAction(final com.smaato.sdk.video.ad.b_2 target, SomaApiContext a1, AdPresenterBuilder.Listener a2) {
        this.kind = 8; this.target = target; this.first = a1; this.second = a2;
    }

    /**
     * Kind 9, which accept reaches through its default branch with an Either value.
     */
    public DispatchAction(final VastVideoPlayerCreator target, Logger a1, NonNullConsumer a2) {
        this.kind = 9; this.target = target; this.first = a1; this.second = a2;
    }

    /**
     * Kind 10, a menu listener that reaches its Context through controller.owner.context.
     */
    public DispatchAction(final DetailsAdapter.AdController target, MediaInfo a1, RemoteMediaClient a2) {
        this.kind = 10; this.target = target; this.first = a1; this.second = a2;
    }

    /**
     * Kind 11, a menu listener that reaches its Context through owner.context.
     */
    public DispatchAction(final OptionHolderTwo.OptionConstantsTwo target, MediaInfo a1, RemoteMediaClient a2) {
        this.kind = 11; this.target = target; this.first = a1; this.second = a2;
    }

    /**
     * Kind 12, a menu listener that reaches its Context through owner.context.
     */
    public DispatchAction(final OptionHolder.OptionConstants target, MediaInfo a1, RemoteMediaClient a2) {
        this.kind = 12; this.target = target; this.first = a1; this.second = a2;
    }

    /**
     * Kind 13, used by onVideoCompleted: the string picks which play method of the handler
     * receives the Media.
     */
    public DispatchAction(final MediaDetailController.ActionHandler target, String a1 , Media a2) {
        this.kind = 13; this.target = target; this.first = a1; this.second = a2;
    }

    /**
     * Kind 14, a menu listener that reaches its Context through owner.context.
     */
    public DispatchAction(final DownloadDialogHelper.DownloadDialogListener target, MediaInfo a1, RemoteMediaClient a2) {
        this.kind = 14; this.target = target; this.first = a1; this.second = a2;
    }

    /**
     * Kind 15, a menu listener that uses the activity itself as its Context.
     */
    public DispatchAction(EpisodeDetailsActivity target, MediaInfo a1, RemoteMediaClient a2) {
        this.kind = 15; this.target = target; this.first = a1; this.second = a2;

    }

    /**
     * Kind 16, a menu listener whose owner field is used directly as the Context.
     */
    public DispatchAction(ValleVoActivity.ValleVoListener target, MediaInfo a1, RemoteMediaClient a2) {
        this.kind = 16; this.target = target; this.first = a1; this.second = a2;

    }

    /**
     * Kind 17, a menu listener that uses the activity itself as its Context.
     */
    public DispatchAction(StreamingetailsActivity target, MediaInfo a1, RemoteMediaClient a2) {
        this.kind = 17; this.target = target; this.first = a1; this.second = a2;

    }

    /**
     * Kind 18, the default branch of onMenuItemClick, which reaches its Context through
     * owner.context.
     */
    public DispatchAction(HistoryFragment.HistoryActions target, MediaInfo a1, RemoteMediaClient a2) {
        this.kind = 18; this.target = target; this.first = a1; this.second = a2;

    }

    /**
     * Critical section for kind 0; kind is not checked, so any other kind fails at the
     * DefaultScheduler cast when target is non-null.
     */
    @Override
    public Object execute() {
        // The event is written to the store before any work is scheduled, so it is already
        // persisted when the schedule call runs for the same transport context.
        TransportFields.eventStore((DefaultScheduler) target).persist((TransportContext) first, (EventInternal) second);
        TransportFields.workScheduler((DefaultScheduler) target).schedule((TransportContext) first, 1);
        // The critical section has to return a value; this one has no result to give back.
        return null;
    }

    /**
     * Kind 1 and kind 2 forward to static helpers on their receivers together with the incoming
     * value; any other kind falls through to the rich media branch, which expects kind 6.
     */
    @Override
    public Object apply(final Object value) {
        switch (kind) {
            // The value must be a Boolean, otherwise the cast throws ClassCastException before b
            // runs.
            case 1: return LinkHandlerImpl.b((LinkHandlerImpl) target, (SmaDeepLink) first, (IntentLauncher) second, (Boolean) value);
            // The value must be an AdSettings instance; the helper's result is returned unchanged.
            case 2: return BannerViewLoader.m((BannerViewLoader) target, (KeyValuePairs) first, (BannerViewLoader.d_2) second, (AdSettings) value);
            // Builds the ad object for the loaded web view and records the pair so it can later be
            // looked up by the session key.
            default: {
                    com.smaato.sdk.richmedia.ad.c_2 loader = (com.smaato.sdk.richmedia.ad.c_2) target;
                    SomaApiContext context = (SomaApiContext)first;
                    RichMediaAdResponse response = (RichMediaAdResponse)second;
                    final RichMediaWebView webView = (RichMediaWebView)value;
                    // Fails fast with a NullPointerException if no receiver was bound, before any
                    // builder work is done.
                    Objects.requireNonNull(loader);
                    // The session id of the API ad response becomes the key, so the web view
                    // stored below and the ad object built next share the same identifier.
                    final String webViewKey = context.getApiAdResponse().getSessionId();
                        // Width, height, content, click and impression tracking URLs and
                        // extensions come from the response fields b, c, a, e, d and f, in that
                        // order of the setters.
                        final RichMediaAdObject richMediaAdObject = new RichMediaAdObject.Builder()
                                .setSomaApiContext(context)
                                .setWidth(response.b)
                                .setHeight(response.c)
                                .setContent(response.a)
                                .setClickTrackingUrls(response.e)
                                .setImpressionTrackingUrls(response.d)
                                .setExtensions(response.f)
                                .setWebViewKey(webViewKey)
                                .build();
                    // The ad object is held through a WeakReference, so this cache entry by itself
                    // does not keep it reachable, while the web view is stored strongly.
                    loader.f.save(webViewKey, new LoadedWebViewCache.a_2(webView, new WeakReference<>(richMediaAdObject)));
                    // The same object whose weak reference was stored is returned to the caller,
                    // which keeps it reachable for as long as the caller holds it.
                    return richMediaAdObject;
                }
        }
    }

    /**
     * Kind 5 only; kind is not checked. Returns whatever the cache's put call returns for the UUID
     * and presenter.
     */
    @Override
    public Object get() {
        return ((AdCache)target).cache.put((UUID)first, (InterstitialAdPresenter)second);
    }

    /**
     * Kind 7 only: creates a web view, loads the ad content into it and wires a callback that
     * reports to the given emitter.
     */
    @Override
    public void invoke(final Object value) {
        RichMediaLoader loader = (RichMediaLoader) target;
        ApiAdRequest request = (ApiAdRequest)first;
        String adSettingsContent = (String)second;
        final Emitter emitter = (Emitter) value;
        // Environment properties are built from the host app's package name and the ad request and
        // are passed with the content on load.
        final MraidEnvironmentProperties environmentProperties =
                new MraidEnvironmentProperties.Builder(loader.context.getPackageName(), request)
                        .build();
        // A fresh web view is created per invocation from the loader's factory and its stored
        // context, so nothing is shared between loads.
        final RichMediaWebView window = loader.viewFactory.create(loader.context);
        window.loadData(adSettingsContent, environmentProperties);
        // The callback is set after loadData and holds the loader, the new web view and the
        // emitter, so results of this particular load reach the emitter that started it.
        window.setCallback(new WebViewCallback(loader, window, emitter));
    }

    /**
     * Kind 3 only; kind is not checked, and the reference, supplier and latch are passed on in
     * that order.
     */
    @Override
    public void invoke() {
        BlockingUtils.a((AtomicReference) target, (NullableSupplier)first, (CountDownLatch)second);
    }

    /**
     * Kind 8 receives a VastResult; every other kind, expected to be 9, casts the value to Either
     * and goes to the VastVideoPlayerCreator helper.
     */
    @Override
    public void accept(final Object value) {
        switch (kind) {
            case 8: com.smaato.sdk.video.ad.b_2.a((com.smaato.sdk.video.ad.b_2) target, (SomaApiContext)first, (AdPresenterBuilder.Listener)second, (VastResult) value);
                    return;
            // A kind other than 8 or 9 fails here at the VastVideoPlayerCreator cast when target
            // is non-null.
            default: VastVideoPlayerCreator.a((VastVideoPlayerCreator) target, (Logger) first, (NonNullConsumer)second, (Either)value);
                    return;
        }
    }

    /**
     * Kind 4 only: the bound string and API context are passed together with the caller's Context
     * and the success and failure callbacks.
     */
    @Override
    public void launchUrl(final Context context, final Runnable success, final Runnable failure) {
        LinkResolverFromApi30On.a((LinkResolverFromApi30On) target, (String)first, (SomaApiContext)second, context, success, failure);
    }

    /**
     * Handles the cast queue menu for kinds 10 to 18 (except 13) by adding the bound MediaInfo to
     * the remote queue. Returns true when the click was handled and false for an unknown menu id
     * in the branches that check it, so the popup can treat unhandled clicks elsewhere.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Only set on the play-next and add-to-queue paths of the non-empty inactive branch; stays
        // null elsewhere, which suppresses the toast at the end.
        String message = null;
        // Cases 10 to 17 cover their own kinds; every remaining kind, including 18, runs the
        // history branch at the end.
        switch (kind) {
            case 10:

                DetailsAdapter.AdController controller = (DetailsAdapter.AdController) target;
                MediaInfo mediaInfo =  (MediaInfo) first;
                RemoteMediaClient remoteMediaClient = (RemoteMediaClient) second;

                // The queue state is read from the owner's Context each time the menu is clicked,
                // so it reflects the queue at click time rather than at binding time.
                QueueState state = QueueState.from(controller.owner.context);

                // The chosen MediaInfo is wrapped into one queue item that every path below sends
                // to the remote client.
                MediaQueueItem chosen = MediaQueueItems.create(mediaInfo, true, 2.0);

                // Single-element array for the calls that take an array of items, queueLoad and
                // queueInsertItems.
                MediaQueueItem[] singleItemArray = new MediaQueueItem[] {chosen};

                // Entered when the queue is not active or reports no items; an active queue with
                // at least one item takes the rebuild path in the else branch.
                if (!state.active || state.size() <= 0) {
                    // With an empty queue the menu id is not checked: the item is loaded as a
                    // one-item queue from index 0 with repeat off, and the method returns true for
                    // any menu item, opening expanded controls only for play now.
                    if (state.size() == 0) {
                        remoteMediaClient.queueLoad(singleItemArray, 0, MediaStatus.REPEAT_MODE_REPEAT_OFF, null);
                    } else {
                        // The current index is read only once the queue is known to be non-empty.
                        int currentIndex = state.currentIndex();
                        if (item.getItemId() == R.id.action_play_now) {
                            // The client's second argument is the id of the item to insert before,
                            // and the current index is passed there, so the new item plays in
                            // front of that entry.
                            remoteMediaClient.queueInsertAndPlayItem(chosen, currentIndex, null);
                        } else if (item.getItemId() == R.id.action_play_next) {
                            int nextPosition = state.nextIndexOf(currentIndex);
                            // nextPosition is the current item's position. When it is the last
                            // one, the item is appended rather than inserted. For example, with 4
                            // items and the current item at position 3, queueAppendItem is used.
                            if (nextPosition == state.size() - 1) {
                                remoteMediaClient.queueAppendItem(chosen, null);
                            } else {
                                // Otherwise it goes before the item after the current one, whose
                                // id QueueIndexes.compute gives from the position, 1 and the state.
                                remoteMediaClient.queueInsertItems(singleItemArray, QueueIndexes.compute(nextPosition, 1, state), null);
                            }

                            // Setting the message here makes the toast at the end of the case show
                            // the play-next text.
                            message = controller.owner.context.getString(R.string.queue_item_added_to_play_next);

                        } else if (item.getItemId() == R.id.action_add_to_queue) {
                            // Appending puts the item after every existing entry; for example with
                            // 4 items it becomes the fifth, and the add-to-queue toast follows.
                            remoteMediaClient.queueAppendItem(chosen, null);
                            message = controller.owner.context.getString(R.string.queue_item_added_to_queue);
                        } else {
                            // Unknown menu ids on a non-empty inactive queue leave the queue
                            // untouched and report the click as unhandled.
                            return false;
                        }
                    }
                } else {
                    // On an active queue with items, play now and add to queue both rebuild the
                    // whole queue instead of inserting into it; play next returns false here.
                    if (item.getItemId() == R.id.action_play_now
                            || item.getItemId() == R.id.action_add_to_queue) {

                        MediaQueueItem[] queueItems =
                                QueueItemBuilder.build(state.items, chosen);
                        // The rebuilt queue is loaded starting at the old queue size, for example
                        // index 3 when the queue held 3 items, with repeat off; message stays
                        // null, so no toast is shown on this path.
                        remoteMediaClient.queueLoad(queueItems, state.size(), MediaStatus.REPEAT_MODE_REPEAT_OFF, null);
                    } else {
                        return false;
                    }
                }

                // Opened after the queue call for every branch that reached here with play now,
                // including the empty-queue path.
                if (item.getItemId() == R.id.action_play_now) {
                    Intent intent = new Intent(controller.owner.context, ExpandedControlsActivity.class);
                    controller.owner.context.startActivity(intent);
                }

                // TextUtils.isEmpty treats null as empty, so paths that never set message skip the
                // toast.
                if (!TextUtils.isEmpty(message)) {

                    Toast.makeText(controller.owner.context, message, Toast.LENGTH_SHORT).show();
                }
                // Reached only after a queue call was issued, so the click is reported as handled.
                return true;

            // Same queue routine as kind 10, with the receiver's owner.context as the Context for
            // state, strings, toast and activity start.
            case 11:

                OptionHolderTwo.OptionConstantsTwo optionHolderTwo = (OptionHolderTwo.OptionConstantsTwo) target;
                MediaInfo mediaInfoTwo =  (MediaInfo) first;
                RemoteMediaClient remoteMediaClientTwo = (RemoteMediaClient) second;

                // State is read from this receiver's own owner context, so each kind sees the
                // queue through its own screen.
                QueueState optionState = QueueState.from(optionHolderTwo.owner.context);

                MediaQueueItem optionTwoChosen = MediaQueueItems.create(mediaInfoTwo, true, 2.0);

                MediaQueueItem[] singleItemArrayTwoOption = new MediaQueueItem[] {optionTwoChosen};

                if (!optionState.active || optionState.size() <= 0) {
                    if (optionState.size() == 0) {
                        remoteMediaClientTwo.queueLoad(singleItemArrayTwoOption, 0, MediaStatus.REPEAT_MODE_REPEAT_OFF, null);
                    } else {
                        int currentIndex = optionState.currentIndex();
                        if (item.getItemId() == R.id.action_play_now) {
                            remoteMediaClientTwo.queueInsertAndPlayItem(optionTwoChosen, currentIndex, null);
                        } else if (item.getItemId() == R.id.action_play_next) {
                            int nextPosition = optionState.nextIndexOf(currentIndex);
                            if (nextPosition == optionState.size() - 1) {
                                remoteMediaClientTwo.queueAppendItem(optionTwoChosen, null);
                            } else {
                                remoteMediaClientTwo.queueInsertItems(singleItemArrayTwoOption, QueueIndexes.compute(nextPosition, 1, optionState), null);
                            }

                            message = optionHolderTwo.owner.context.getString(R.string.queue_item_added_to_play_next);

                        } else if (item.getItemId() == R.id.action_add_to_queue) {
                            remoteMediaClientTwo.queueAppendItem(optionTwoChosen, null);
                            message = optionHolderTwo.owner.context.getString(R.string.queue_item_added_to_queue);
                        } else {
                            return false;
                        }
                    }
                } else {
                    if (item.getItemId() == R.id.action_play_now
                            || item.getItemId() == R.id.action_add_to_queue) {

                        MediaQueueItem[] queueItems =
                                QueueItemBuilder.build(optionState.items, optionTwoChosen);
                        remoteMediaClientTwo.queueLoad(queueItems, optionState.size(), MediaStatus.REPEAT_MODE_REPEAT_OFF, null);
                    } else {
                        return false;
                    }
                }

                if (item.getItemId() == R.id.action_play_now) {
                    Intent intent = new Intent(optionHolderTwo.owner.context, ExpandedControlsActivity.class);
                    optionHolderTwo.owner.context.startActivity(intent);
                }

                if (!TextUtils.isEmpty(message)) {

                    Toast.makeText(optionHolderTwo.owner.context, message, Toast.LENGTH_SHORT).show();
                }
                return true;

            // Same queue routine as kind 10, using OptionConstants and its owner.context.
            case 12:

                OptionHolder.OptionConstants optionConstants = (OptionHolder.OptionConstants) target;
                MediaInfo mediaInfos =  (MediaInfo) first;
                RemoteMediaClient remoteMediaClients = (RemoteMediaClient) second;

                QueueState optionstates = QueueState.from(optionConstants.owner.context);

                MediaQueueItem optionTwoChosens = MediaQueueItems.create(mediaInfos, true, 2.0);

                MediaQueueItem[] singleItemArrayTwoOptions = new MediaQueueItem[] {optionTwoChosens};

                if (!optionstates.active || optionstates.size() <= 0) {
                    if (optionstates.size() == 0) {
                        remoteMediaClients.queueLoad(singleItemArrayTwoOptions, 0, MediaStatus.REPEAT_MODE_REPEAT_OFF, null);
                    } else {
                        int currentIndex = optionstates.currentIndex();
                        if (item.getItemId() == R.id.action_play_now) {
                            remoteMediaClients.queueInsertAndPlayItem(optionTwoChosens, currentIndex, null);
                        } else if (item.getItemId() == R.id.action_play_next) {
                            int nextPosition = optionstates.nextIndexOf(currentIndex);
                            if (nextPosition == optionstates.size() - 1) {
                                remoteMediaClients.queueAppendItem(optionTwoChosens, null);
                            } else {
                                remoteMediaClients.queueInsertItems(singleItemArrayTwoOptions, QueueIndexes.compute(nextPosition, 1, optionstates), null);
                            }

                            message = optionConstants.owner.context.getString(R.string.queue_item_added_to_play_next);

                        } else if (item.getItemId() == R.id.action_add_to_queue) {
                            remoteMediaClients.queueAppendItem(optionTwoChosens, null);
                            message = optionConstants.owner.context.getString(R.string.queue_item_added_to_queue);
                        } else {
                            return false;
                        }
                    }
                } else {
                    if (item.getItemId() == R.id.action_play_now
                            || item.getItemId() == R.id.action_add_to_queue) {

                        MediaQueueItem[] queueItems =
                                QueueItemBuilder.build(optionstates.items, optionTwoChosens);
                        remoteMediaClients.queueLoad(queueItems, optionstates.size(), MediaStatus.REPEAT_MODE_REPEAT_OFF, null);
                    } else {
                        return false;
                    }
                }

                if (item.getItemId() == R.id.action_play_now) {
                    Intent intent = new Intent(optionConstants.owner.context, ExpandedControlsActivity.class);
                    optionConstants.owner.context.startActivity(intent);
                }

                if (!TextUtils.isEmpty(message)) {

                    Toast.makeText(optionConstants.owner.context, message, Toast.LENGTH_SHORT).show();
                }
                return true;

            // Same queue routine as kind 10, using the download dialog listener and its
            // owner.context.
            case 14:

                DownloadDialogHelper.DownloadDialogListener downloadDialogListener = (DownloadDialogHelper.DownloadDialogListener) target;
                MediaInfo pInfo =  (MediaInfo) first;
                RemoteMediaClient remotePlayerClient = (RemoteMediaClient) second;

                QueueState pState = QueueState.from(downloadDialogListener.owner.context);

                MediaQueueItem pChosen = MediaQueueItems.create(pInfo, true, 2.0);

                MediaQueueItem[] singlePlayItem = new MediaQueueItem[] {pChosen};

                if (!pState.active || pState.size() <= 0) {
                    if (pState.size() == 0) {
                        remotePlayerClient.queueLoad(singlePlayItem, 0, MediaStatus.REPEAT_MODE_REPEAT_OFF, null);
                    } else {
                        int currentIndex = pState.currentIndex();
                        if (item.getItemId() == R.id.action_play_now) {
                            remotePlayerClient.queueInsertAndPlayItem(pChosen, currentIndex, null);
                        } else if (item.getItemId() == R.id.action_play_next) {
                            int nextPosition = pState.nextIndexOf(currentIndex);
                            if (nextPosition == pState.size() - 1) {
                                remotePlayerClient.queueAppendItem(pChosen, null);
                            } else {
                                remotePlayerClient.queueInsertItems(singlePlayItem, QueueIndexes.compute(nextPosition, 1, pState), null);
                            }

                            message = downloadDialogListener.owner.context.getString(R.string.queue_item_added_to_play_next);

                        } else if (item.getItemId() == R.id.action_add_to_queue) {
                            remotePlayerClient.queueAppendItem(pChosen, null);
                            message = downloadDialogListener.owner.context.getString(R.string.queue_item_added_to_queue);
                        } else {
                            return false;
                        }
                    }
                } else {
                    if (item.getItemId() == R.id.action_play_now
                            || item.getItemId() == R.id.action_add_to_queue) {

                        MediaQueueItem[] queueItems =
                                QueueItemBuilder.build(pState.items, pChosen);
                        remotePlayerClient.queueLoad(queueItems, pState.size(), MediaStatus.REPEAT_MODE_REPEAT_OFF, null);
                    } else {
                        return false;
                    }
                }

                if (item.getItemId() == R.id.action_play_now) {
                    Intent intent = new Intent(downloadDialogListener.owner.context, ExpandedControlsActivity.class);
                    downloadDialogListener.owner.context.startActivity(intent);
                }

                if (!TextUtils.isEmpty(message)) {

                    Toast.makeText(downloadDialogListener.owner.context, message, Toast.LENGTH_SHORT).show();
                }
                return true;


            // Same queue routine, with the activity itself used as Context for state, strings,
            // toast and the expanded controls start.
            case 15:

                EpisodeDetailsActivity episodeDetailsActivity = (EpisodeDetailsActivity) target;
                MediaInfo info =  (MediaInfo) first;
                RemoteMediaClient remote = (RemoteMediaClient) second;

                // Throws NullPointerException right away if no activity was bound, before the
                // queue state is read.
                Objects.requireNonNull(episodeDetailsActivity);

                QueueState stater = QueueState.from(episodeDetailsActivity);

                MediaQueueItem chosen2 = MediaQueueItems.create(info, true, 2.0);

                MediaQueueItem[] singleItems = new MediaQueueItem[] {chosen2};

                if (!stater.active || stater.size() <= 0) {
                    if (stater.size() == 0) {
                        remote.queueLoad(singleItems, 0, MediaStatus.REPEAT_MODE_REPEAT_OFF, null);
                    } else {
                        int currentIndex = stater.currentIndex();
                        if (item.getItemId() == R.id.action_play_now) {
                            remote.queueInsertAndPlayItem(chosen2, currentIndex, null);
                        } else if (item.getItemId() == R.id.action_play_next) {
                            int nextPosition = stater.nextIndexOf(currentIndex);
                            if (nextPosition == stater.size() - 1) {
                                remote.queueAppendItem(chosen2, null);
                            } else {
                                remote.queueInsertItems(singleItems, QueueIndexes.compute(nextPosition, 1, stater), null);
                            }

                            message = episodeDetailsActivity.getString(R.string.queue_item_added_to_play_next);

                        } else if (item.getItemId() == R.id.action_add_to_queue) {
                            remote.queueAppendItem(chosen2, null);
                            message = episodeDetailsActivity.getString(R.string.queue_item_added_to_queue);
                        } else {
                            return false;
                        }
                    }
                } else {
                    if (item.getItemId() == R.id.action_play_now
                            || item.getItemId() == R.id.action_add_to_queue) {

                        MediaQueueItem[] queueItems =
                                QueueItemBuilder.build(stater.items, chosen2);
                        remote.queueLoad(queueItems, stater.size(), MediaStatus.REPEAT_MODE_REPEAT_OFF, null);
                    } else {
                        return false;
                    }
                }

                if (item.getItemId() == R.id.action_play_now) {
                    episodeDetailsActivity.startActivity(new Intent(episodeDetailsActivity, ExpandedControlsActivity.class));
                }

                if (!TextUtils.isEmpty(message)) {

                    Toast.makeText(episodeDetailsActivity, message, Toast.LENGTH_SHORT).show();
                }
                return true;


            // Same queue routine, with the listener's owner field used directly as the Context.
            case 16:

                ValleVoActivity.ValleVoListener valleVoListener = (ValleVoActivity.ValleVoListener) target;
                MediaInfo moreInfo =  (MediaInfo) first;
                RemoteMediaClient moreRemote = (RemoteMediaClient) second;

                // Unlike kinds 10 to 14, owner is passed straight to QueueState.from without going
                // through a context field.
                QueueState moreState = QueueState.from(valleVoListener.owner);

                MediaQueueItem moreChosen2 = MediaQueueItems.create(moreInfo, true, 2.0);

                MediaQueueItem[] moreSingleItems = new MediaQueueItem[] {moreChosen2};

                if (!moreState.active || moreState.size() <= 0) {
                    if (moreState.size() == 0) {
                        moreRemote.queueLoad(moreSingleItems, 0, MediaStatus.REPEAT_MODE_REPEAT_OFF, null);
                    } else {
                        int currentIndex = moreState.currentIndex();
                        if (item.getItemId() == R.id.action_play_now) {
                            moreRemote.queueInsertAndPlayItem(moreChosen2, currentIndex, null);
                        } else if (item.getItemId() == R.id.action_play_next) {
                            int nextPosition = moreState.nextIndexOf(currentIndex);
                            if (nextPosition == moreState.size() - 1) {
                                moreRemote.queueAppendItem(moreChosen2, null);
                            } else {
                                moreRemote.queueInsertItems(moreSingleItems, QueueIndexes.compute(nextPosition, 1, moreState), null);
                            }

                            message = valleVoListener.owner.getString(R.string.queue_item_added_to_play_next);

                        } else if (item.getItemId() == R.id.action_add_to_queue) {
                            moreRemote.queueAppendItem(moreChosen2, null);
                            message = valleVoListener.owner.getString(R.string.queue_item_added_to_queue);
                        } else {
                            return false;
                        }
                    }
                } else {
                    if (item.getItemId() == R.id.action_play_now
                            || item.getItemId() == R.id.action_add_to_queue) {

                        MediaQueueItem[] queuemoreItems =
                                QueueItemBuilder.build(moreState.items, moreChosen2);
                        moreRemote.queueLoad(queuemoreItems, moreState.size(), MediaStatus.REPEAT_MODE_REPEAT_OFF, null);
                    } else {
                        return false;
                    }
                }

                if (item.getItemId() == R.id.action_play_now) {
                    Intent intent = new Intent(valleVoListener.owner, ExpandedControlsActivity.class);
                    valleVoListener.owner.startActivity(intent);
                }


                if (!TextUtils.isEmpty(message)) {

                    Toast.makeText(valleVoListener.owner, message, Toast.LENGTH_SHORT).show();
                }
                return true;


            // Same queue routine as kind 15, using the streaming details activity as its Context.
            case 17:

                StreamingetailsActivity streamingetailsActivity = (StreamingetailsActivity) target;
                MediaInfo streamingInfo =  (MediaInfo) first;
                RemoteMediaClient remoteStreaming = (RemoteMediaClient) second;

                // Throws NullPointerException right away if no activity was bound, before the
                // queue state is read.
                Objects.requireNonNull(streamingetailsActivity);

                QueueState sState = QueueState.from(streamingetailsActivity);

                MediaQueueItem sChosens = MediaQueueItems.create(streamingInfo, true, 2.0);

                MediaQueueItem[] singles = new MediaQueueItem[] {sChosens};

                if (!sState.active || sState.size() <= 0) {
                    if (sState.size() == 0) {
                        remoteStreaming.queueLoad(singles, 0, MediaStatus.REPEAT_MODE_REPEAT_OFF, null);
                    } else {
                        int currentIndex = sState.currentIndex();
                        if (item.getItemId() == R.id.action_play_now) {
                            remoteStreaming.queueInsertAndPlayItem(sChosens, currentIndex, null);
                        } else if (item.getItemId() == R.id.action_play_next) {
                            int nextPosition = sState.nextIndexOf(currentIndex);
                            if (nextPosition == sState.size() - 1) {
                                remoteStreaming.queueAppendItem(sChosens, null);
                            } else {
                                remoteStreaming.queueInsertItems(singles, QueueIndexes.compute(nextPosition, 1, sState), null);
                            }

                            message = streamingetailsActivity.getString(R.string.queue_item_added_to_play_next);

                        } else if (item.getItemId() == R.id.action_add_to_queue) {
                            remoteStreaming.queueAppendItem(sChosens, null);
                            message = streamingetailsActivity.getString(R.string.queue_item_added_to_queue);
                        } else {
                            return false;
                        }
                    }
                } else {
                    if (item.getItemId() == R.id.action_play_now
                            || item.getItemId() == R.id.action_add_to_queue) {

                        MediaQueueItem[] queueItems =
                                QueueItemBuilder.build(sState.items, sChosens);
                        remoteStreaming.queueLoad(queueItems, sState.size(), MediaStatus.REPEAT_MODE_REPEAT_OFF, null);
                    } else {
                        return false;
                    }
                }

                if (item.getItemId() == R.id.action_play_now) {
                    streamingetailsActivity.startActivity(new Intent(streamingetailsActivity, ExpandedControlsActivity.class));
                }

                if (!TextUtils.isEmpty(message)) {

                    Toast.makeText(streamingetailsActivity, message, Toast.LENGTH_SHORT).show();
                }
                return true;

            // Catch-all branch: kind 18 and any other unmatched kind are treated as the history
            // receiver, so a non-null target of another type throws ClassCastException here.
            default:

                HistoryFragment.HistoryActions historyActions = (HistoryFragment.HistoryActions) target;
                MediaInfo historyInfo =  (MediaInfo) first;
                RemoteMediaClient castPlayer = (RemoteMediaClient) second;


                // State comes from historyActions.owner.context, the same route used by kinds 10
                // to 14.
                QueueState hState = QueueState.from(historyActions.owner.context);

                MediaQueueItem histChosen = MediaQueueItems.create(historyInfo, true, 2.0);

                MediaQueueItem[] singleItem = new MediaQueueItem[] {histChosen};

                if (!hState.active || hState.size() <= 0) {
                    if (hState.size() == 0) {
                        castPlayer.queueLoad(singleItem, 0, MediaStatus.REPEAT_MODE_REPEAT_OFF, null);
                    } else {
                        int currentIndex = hState.currentIndex();
                        if (item.getItemId() == R.id.action_play_now) {
                            castPlayer.queueInsertAndPlayItem(histChosen, currentIndex, null);
                        } else if (item.getItemId() == R.id.action_play_next) {
                            int nextPosition = hState.nextIndexOf(currentIndex);
                            if (nextPosition == hState.size() - 1) {
                                castPlayer.queueAppendItem(histChosen, null);
                            } else {
                                castPlayer.queueInsertItems(singleItem, QueueIndexes.compute(nextPosition, 1, hState), null);
                            }

                            message = historyActions.owner.context.getString(R.string.queue_item_added_to_play_next);

                        } else if (item.getItemId() == R.id.action_add_to_queue) {
                            castPlayer.queueAppendItem(histChosen, null);
                            message = historyActions.owner.context.getString(R.string.queue_item_added_to_queue);
                        } else {
                            return false;
                        }
                    }
                } else {
                    if (item.getItemId() == R.id.action_play_now
                            || item.getItemId() == R.id.action_add_to_queue) {

                        MediaQueueItem[] queueItems =
                                QueueItemBuilder.build(hState.items, histChosen);
                        castPlayer.queueLoad(queueItems, hState.size(), MediaStatus.REPEAT_MODE_REPEAT_OFF, null);
                    } else {
                        return false;
                    }
                }

                if (item.getItemId() == R.id.action_play_now) {
                    Intent intent = new Intent(historyActions.owner.context, ExpandedControlsActivity.class);
                    historyActions.owner.context.startActivity(intent);
                }

                if (!TextUtils.isEmpty(message)) {

                    Toast.makeText(historyActions.owner.context, message, Toast.LENGTH_SHORT).show();
                }
                return true;
        }
    }

    /**
     * Kind 13 only: when the video listener reports completion, the bound source string picks
     * which play method of the handler receives the bound Media.
     */
    @Override
    public void onVideoCompleted() {
        MediaDetailController.ActionHandler actionHandler = (MediaDetailController.ActionHandler) target;
        String source = (String) first;
        Media media = (Media) second;

        // Both checks throw NullPointerException up front; switching on a null string would fail
        // as well, but these make the failure occur before any branch is chosen.
        Objects.requireNonNull(actionHandler);
        Objects.requireNonNull(source);

        // Matching is exact and case-sensitive, so for example "Movie" or "series" is not accepted
        // and ends in the default branch.
        switch (source) {
            case "movie":
                actionHandler.playMovie(media);
                break;

            case "streaming":
                actionHandler.playStreaming(media);
                break;

            case "serie":
                actionHandler.playSerie(media);
                break;

            case "anime":
                actionHandler.playAnime(media);
                break;

            // Any other source, including an empty string, throws IllegalStateException with a
            // message built from the fixed prefix and the offending value, and no play method
            // runs.
            default: throw new IllegalStateException(StringFormat2.format("Unexpected value: ", source));
        }
    }
}
