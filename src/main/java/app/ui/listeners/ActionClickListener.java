/*
 * Routes many unrelated click actions through one View.OnClickListener. Each constructor stores an
 * integer action code, the object that owns the click (an adapter holder, activity, fragment or
 * presenter listener) and the item or dialog the click concerns. onClick switches on that code,
 * casts both fields back to their real types and runs the matching behavior. The behaviors include
 * opening a details or settings screen, building confirmation dialogs, showing a popup menu on
 * download rows, navigating a file picker, and starting RxJava requests on the io scheduler whose
 * results are observed on the Android main thread.
 */
package app.ui.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;

import com.smaato.sdk.image.ui.StaticImageAdContentView;
import com.thaidramapro.R;
import com.thaidramapro.data.local.entity.Animes;
import com.thaidramapro.data.local.entity.Media;
import com.thaidramapro.data.local.entity.Series;
import com.thaidramapro.data.local.entity.Stream;
import com.thaidramapro.data.model.episode.LatestEpisodes;
import com.thaidramapro.ui.animes.AnimeDetailsActivity;
import com.thaidramapro.ui.casts.CastDetailsActivity;
import com.thaidramapro.ui.downloadmanager.ui.adddownload.AddDownloadHolder;
import com.thaidramapro.ui.downloadmanager.ui.adddownload.AddDownloadPresenter;
import com.thaidramapro.ui.downloadmanager.ui.adddownload.AddDownloadState;
import com.thaidramapro.ui.downloadmanager.ui.filemanager.FileManagerDialog;
import com.thaidramapro.ui.downloadmanager.ui.filemanager.FileManagerNavigator;
import com.thaidramapro.ui.downloadmanager.ui.filemanager.FileManagerPresenter;
import com.thaidramapro.ui.downloadmanager.ui.main.DownloadItem;
import com.thaidramapro.ui.moviedetails.MovieDetailsActivity;
import com.thaidramapro.ui.moviedetails.MovieNotificationLaunchActivity;
import com.thaidramapro.ui.vallevo.ValleVoActivity;
import com.thaidramapro.ui.settings.SettingsActivity;
import com.thaidramapro.data.model.credits.Cast;

import adddownload.AddDownloadHost;
import billing.SubscriptionInfo;
import click.MediaClickHandler;
import details.DetailsFragment;
import details.DetailsObserver;
import details.DetailsPresenter;
import details.SettingsHolder;
import ads.DismissClickListener;
import download.DownloadRequest;
import downloads.DownloadAdapter;
import files.FileItem;
import grid.GridAdapter;
import app.listeners.AnimeDetailsObserver2;
import listeners.ConfirmClickListener;
import listeners.DialogStreamHolder;
import listeners.EpisodeHolder;
import app.listeners.AdController;
import app.listeners.MediaAdapter2;
import app.listeners.OptionHolderTwo;
import app.listeners.ValleVoObserver;
import listeners.TitleAdapter;
import app.media.TaggedCallback;
import network.DownloadCallback;
import network.DownloadSettings;
import presenters.AnimesObserver;
import presenters.AnimesPresenter;
import presenters.DeleteHistoryListener;
import presenters.PresenterHolder;
import presenters.PresenterHolder2;
import presenters.SeriesHolder;
import presenters.SeriesObserver;
import presenters.StreamPresenter;
import presenters.VisibilityListenerHolder;
import presenters.VisibilityListenerHolder2;
import presenters.VisibilityObserver;
import repository.MediaRepository;
import subscription.SubscriptionFragment;

import java.io.File;
import java.io.IOException;

import ads.DetailsAdapter;
import ads.MediaAdapter;

/**
 * All three fields are final, so what an instance does on click is fixed when it is built. To
 * change a view's click behavior, set a new instance on the view instead of reusing this one.
 */
public final class ActionClickListener implements View.OnClickListener {

    /**
     * Supplies the context, repository, session or callbacks the action needs. Its real type
     * depends on which constructor ran, so it is stored as Object and cast back inside the
     * matching switch branch.
     */
    public final Object target;
    /**
     * The item or dialog the action works on. For action 0 it is another click listener, which is
     * handed on to the ad view's static helper together with the clicked view.
     */
    public final Object payload;
    /**
     * Selects the switch branch in onClick. The constructors assign the codes 0 to 29 in the order
     * they are declared, one code per constructor. Code 29 is the only one handled by the default
     * branch.
     */
    public final int actionId;

    /**
     * Action 0: the click is passed on to the static helper of the ad content view, together with
     * the wrapped listener.
     */
    public ActionClickListener(StaticImageAdContentView binding, View.OnClickListener subject) { this.actionId = 0; this.target = binding; this.payload = subject; }
    /**
     * Action 1: always opens the anime details screen for the media item, whatever the item's type
     * is.
     */
    public ActionClickListener(MediaAdapter.MediaViewHolder binding, Media subject) { this.actionId = 1; this.target = binding; this.payload = subject; }
    /**
     * Action 2: opens settings through the adapter's outer context and then dismisses the given
     * dialog.
     */
    public ActionClickListener(DetailsAdapter.AdController binding, Dialog subject) { this.actionId = 2; this.target = binding; this.payload = subject; }
    /**
     * Action 3: opens the cast member's profile link, or shows a toast when the cast member has no
     * handle.
     */
    public ActionClickListener(CastDetailsActivity binding, Cast subject) { this.actionId = 3; this.target = binding; this.payload = subject; }
    public ActionClickListener(GridAdapter.GridViewHolder binding, Media subject) { this.actionId = 4; this.target = binding; this.payload = subject; }
    /**
     * Action 5: before queuing the download request, it may correct the pending download path.
     */
    public ActionClickListener(AddDownloadState binding, DownloadRequest subject) { this.actionId = 5; this.target = binding; this.payload = subject; }
    /**
     * Action 6: handles a tap on one entry in the file manager listing.
     */
    public ActionClickListener(FileManagerPresenter.FileManagerCallbacks.DialogHolder binding, FileItem subject) { this.actionId = 6; this.target = binding; this.payload = subject; }
    /**
     * Actions 7 and 8 open the same popup menu. They differ only in the holder type that is passed
     * to the menu callback.
     */
    public ActionClickListener(DownloadAdapter.DownloadViewHolder binding, DownloadItem subject) { this.actionId = 7; this.target = binding; this.payload = subject; }
    public ActionClickListener(DownloadAdapter.DownloadFolderHolder binding, DownloadItem subject) { this.actionId = 8; this.target = binding; this.payload = subject; }
    /**
     * Action 9: asks the adapter callbacks to remove the tapped download item.
     */
    public ActionClickListener(DownloadAdapter.DownloadCallbacks binding, DownloadItem subject) { this.actionId = 9; this.target = binding; this.payload = subject; }
    /**
     * Action 10: shows a dialog that asks the user to confirm cancelling the subscription.
     */
    public ActionClickListener(SubscriptionFragment binding, SubscriptionInfo subject) { this.actionId = 10; this.target = binding; this.payload = subject; }
    /**
     * Actions 11 and 12 take the same target type. Java overload resolution on the payload's
     * static type, LatestEpisodes or Dialog, decides which code is stored.
     */
    public ActionClickListener(OptionHolderTwo.OptionConstantsTwo binding, LatestEpisodes subject) { this.actionId = 11; this.target = binding; this.payload = subject; }
    public ActionClickListener(OptionHolderTwo.OptionConstantsTwo binding, Dialog subject) { this.actionId = 12; this.target = binding; this.payload = subject; }
    public ActionClickListener(TitleAdapter.TitleViewHolder binding, Media subject) { this.actionId = 13; this.target = binding; this.payload = subject; }
    /**
     * Actions 14, 19, 27 and 28 all open settings and then dismiss the dialog. They differ only in
     * where the Context comes from.
     */
    public ActionClickListener(EpisodeHolder.EpisodeController binding, Dialog subject) { this.actionId = 14; this.target = binding; this.payload = subject; }
    public ActionClickListener(DialogStreamHolder.StreamViewHolder binding, Media subject) { this.actionId = 15; this.target = binding; this.payload = subject; }
    public ActionClickListener(MediaAdapter2.MediaViewHolder binding, Media subject) { this.actionId = 16; this.target = binding; this.payload = subject; }
    /**
     * Action 17: fetches the latest entry for an episode id and passes the result to a
     * ValleVoObserver.
     */
    public ActionClickListener(AdController.Listener binding, LatestEpisodes subject) { this.actionId = 17; this.target = binding; this.payload = subject; }
    /**
     * Action 18: chooses the destination screen from the media type string, and opens nothing when
     * the type is unknown.
     */
    public ActionClickListener(MediaClickHandler binding, Media subject) { this.actionId = 18; this.target = binding; this.payload = subject; }
    /**
     * MovieNotificationLaunchActivity is itself a Context, yet this overload takes precedence over
     * the Context overload for action 28. Java picks the most specific matching parameter type, so
     * passing a MovieNotificationLaunchActivity with a Dialog stores code 19.
     */
    public ActionClickListener(MovieNotificationLaunchActivity binding, Dialog subject) { this.actionId = 19; this.target = binding; this.payload = subject; }
    /**
     * Actions 20 and 23 load an anime or series by id through the outer repository and hand the
     * result to an observer.
     */
    public ActionClickListener(AnimesPresenter.AnimesListener binding, Animes subject) { this.actionId = 20; this.target = binding; this.payload = subject; }
    /**
     * Actions 21, 24 and 25 show the same bottom dialog for removing an item from history. They
     * differ in which text field of the item they show and in the suffix string resource.
     */
    public ActionClickListener(PresenterHolder.PresenterListener binding, Media subject) { this.actionId = 21; this.target = binding; this.payload = subject; }
    /**
     * Action 22: shows the same removal dialog, but the flag passed to DeleteHistoryListener
     * depends on the login state.
     */
    public ActionClickListener(PresenterHolder2.PresenterListener binding, Media subject) { this.actionId = 22; this.target = binding; this.payload = subject; }
    public ActionClickListener(SeriesHolder.SeriesListener binding, Series subject) { this.actionId = 23; this.target = binding; this.payload = subject; }
    public ActionClickListener(VisibilityListenerHolder2.VisibilityListener binding, Media subject) { this.actionId = 24; this.target = binding; this.payload = subject; }
    /**
     * Action 25 takes a Stream rather than a Media, and reads its getTitle() for the dialog text.
     */
    public ActionClickListener(StreamPresenter.StreamListener binding, Stream subject) { this.actionId = 25; this.target = binding; this.payload = subject; }
    /**
     * Action 26: marks the media item as a favorite, using the token held in the outer token
     * session.
     */
    public ActionClickListener(VisibilityListenerHolder.VisibilityListener binding, Media subject) { this.actionId = 26; this.target = binding; this.payload = subject; }
    public ActionClickListener(DetailsFragment.DetailsFragmentListener binding, Dialog subject) { this.actionId = 27; this.target = binding; this.payload = subject; }
    /**
     * This overload accepts any Context. It is chosen only when no more specific overload matches
     * the static type of the first argument.
     */
    public ActionClickListener(Context binding, Dialog subject) { this.actionId = 28; this.target = binding; this.payload = subject; }
    /**
     * Action 29 is the only code handled by the switch's default branch. That branch loads full
     * details for the media item.
     */
    public ActionClickListener(DetailsPresenter.DetailsPresenterListener binding, Media subject) { this.actionId = 29; this.target = binding; this.payload = subject; }

    /**
     * In every branch, the casts match the parameter types of the constructor that assigns that
     * code. So any instance built through a constructor casts without error. The clicked view v is
     * used only by actions 0, 7 and 8.
     */
    @Override
    public void onClick(View v) {
        switch (this.actionId) {
            case 0: StaticImageAdContentView.a((StaticImageAdContentView) this.target, (View.OnClickListener) this.payload, v); break;
            case 1: {
                MediaAdapter.MediaViewHolder binding1 = (MediaAdapter.MediaViewHolder) this.target;
                Media subject = (Media) this.payload;

                int itemType = MediaAdapter.MediaViewHolder.ITEM_TYPE;

                // Every screen launch in this method puts the Media under the same "movie" extra
                // key. The receiving activities therefore read one key, whatever the media type.
                Intent i = new Intent(binding1.outer.context, AnimeDetailsActivity.class);
                i.putExtra("movie", subject);
                binding1.outer.context.startActivity(i);
                break;
            }
            case 2: {
                DetailsAdapter.AdController binding2 = (DetailsAdapter.AdController) this.target;
                Dialog subject2 = (Dialog) this.payload;

                // The settings screen is started from the adapter's outer context, not from the
                // dialog. The dialog is dismissed only after startActivity returns.
                binding2.outer.context.startActivity(new Intent(binding2.outer.context, SettingsActivity.class));
                subject2.dismiss();
                break;
            }
            case 3: {
                CastDetailsActivity binding3 = (CastDetailsActivity) this.target;
                Cast subject3 = (Cast) this.payload;

                int requestCode = CastDetailsActivity.REQUEST_CODE;

                Intent browserIntent;

                // Only a non-null handle is appended to the base profile address. The result is
                // opened with ACTION_VIEW, so the system picks which app handles the link. A null
                // handle instead shows a short toast on the activity.
                if (subject3.getFacebook() != null) {
                    browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/" + subject3.getFacebook()));
                    binding3.startActivity(browserIntent);
                } else {
                    Toast.makeText(binding3, "No Facebook Found", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 4: {
                GridAdapter.GridViewHolder binding4 = (GridAdapter.GridViewHolder) this.target;
                Media subject4 = (Media) this.payload;

                int itemType2 = GridAdapter.GridViewHolder.ITEM_TYPE;

                // The type string picks the screen. "serie" opens ValleVoActivity and "anime"
                // opens the anime details screen. Any other value, for example "movie", falls
                // through to MovieDetailsActivity.
                if (subject4.getType().equals("serie")) {
                    Intent i = new Intent(binding4.outer.context, ValleVoActivity.class);
                    i.putExtra("movie", subject4);
                    binding4.outer.context.startActivity(i);
                } else {
                    if (subject4.getType().equals("anime")) {
                        Intent i2 = new Intent(binding4.outer.context, AnimeDetailsActivity.class);
                        i2.putExtra("movie", subject4);
                        binding4.outer.context.startActivity(i2);
                    } else {
                        Intent i3 = new Intent(binding4.outer.context, MovieDetailsActivity.class);
                        i3.putExtra("movie", subject4);
                        binding4.outer.context.startActivity(i3);
                    }
                }
                break;
            }
            case 5: {
                AddDownloadState binding5 = (AddDownloadState) this.target;
                DownloadRequest downloadRequest = (DownloadRequest) this.payload;

                AddDownloadState.HostRef hostWrapper = binding5.host;

                // When the state has no host, the click does nothing at all. The path is not
                // corrected and no download is queued.
                if (hostWrapper != null) {
                    // The host reference is cast to AddDownloadHost to reach its presenter. The
                    // presenter owns both the subscription container and the holder with the
                    // pending download.
                    AddDownloadPresenter presenter = ((AddDownloadHost) hostWrapper).presenter;

                    io.reactivex.disposables.CompositeDisposable disposables = presenter.subscriptions;

                    AddDownloadHolder binding = presenter.holder;

                    // The path is corrected only when the pending download's path still equals the
                    // request URL. For example, with url "a/b" and path "a/b", the path is
                    // replaced by the path provider's value. When the provider returns null, the
                    // default path from the download settings is used instead.
                    if (downloadRequest.url.equals(binding.download.path)) {
                        String saved = binding.pathProvider.getPath();
                        if (saved == null) {
                            saved = ((DownloadSettings) binding.settingsRef).getDefaultPath();
                        }
                        binding.download.path = saved;
                    }

                    // DownloadCallback does the work inside a Completable that runs on the io
                    // scheduler. The subscription is added to the presenter's CompositeDisposable,
                    // so disposing that container cancels the work. Under RxJava rules, adding to
                    // a container that is already disposed disposes the new subscription at once.
                    DownloadCallback downloadCallback = new DownloadCallback(binding, downloadRequest);
                    disposables.add(new io.reactivex.internal.operators.completable.CompletableFromAction(downloadCallback).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe());
                }
                break;
            }
            case 6: {
                FileManagerPresenter.FileManagerCallbacks.DialogHolder binding6 = (FileManagerPresenter.FileManagerCallbacks.DialogHolder) this.target;
                FileItem fileItem = (FileItem) this.payload;

                int itemType6 = FileManagerPresenter.FileManagerCallbacks.ITEM_TYPE;

                // A null holder ignores the click. Otherwise the holder is cast to
                // FileManagerDialog, which gives access to the navigator, the error messages and
                // the result delivery.
                if (binding6 != null) {
                    FileManagerDialog dialog = (FileManagerDialog) binding6;
                    // The ".." entry moves to the parent of the current location. The parent must
                    // be readable, or a SecurityException is thrown and caught below to show the
                    // permission message. A null current path does nothing.
                    if (fileItem.name.equals("..")) {
                        try {
                            FileManagerNavigator nav = dialog.navigator;
                            String fromPath = nav.location.path;

                            if (fromPath != null) {
                                File fromFile = new File(fromPath);
                                if (!fromFile.getParentFile().canRead()) {
                                    throw new SecurityException("Permission denied");
                                }
                                nav.navigate(fromFile.getParent());
                            }
                        } catch (SecurityException error) {
                            dialog.showPermissionDenied();
                        }
                    } else {
                        int entryType = fileItem.type;
                        // An entry of type 0 is opened by name through the navigator. A
                        // SecurityException shows the permission message. An IOException is logged
                        // with its stack trace and then shown to the user through showError.
                        if (entryType == 0) {
                            try {
                                dialog.navigator.open(fileItem.name);
                            } catch (SecurityException error2) {
                                dialog.showPermissionDenied();
                            } catch (IOException error3) {
                                Log.e("FileManagerDialog", Log.getStackTraceString(error3));
                                dialog.showError(error3);
                            }
                        } else {
                            // A file is returned only for entry type 1 while the navigator
                            // settings mode is 0. Any other combination of type and mode ignores
                            // the click.
                            if (entryType == 1 && dialog.navigator.settings.mode == 0) {
                                // The sheet is closed before the file is checked. So when the
                                // permission check fails, the permission message is shown with the
                                // sheet already closed.
                                dialog.closeSheet();
                                String fileName = fileItem.name;
                                Intent intent = new Intent();
                                try {
                                    String fileLocation = dialog.navigator.location.path;
                                    Uri uri;
                                    // A null current location leaves the result intent with null
                                    // data. The intent is still returned with RESULT_OK.
                                    if (fileLocation == null) {
                                        uri = null;
                                    } else {
                                        File selectedFile = new File(fileLocation, fileName);
                                        if (!selectedFile.canRead()) {
                                            throw new SecurityException("Permission denied");
                                        }
                                        // A readable file is returned as a file-scheme Uri built
                                        // from the current location and the entry name.
                                        uri = Uri.fromFile(selectedFile);
                                    }
                                    intent.setData(uri);
                                } catch (SecurityException error2) {
                                    dialog.showPermissionDenied();
                                    // This break leaves case 6 before setResult and finish. A file
                                    // that cannot be read therefore produces no result, and the
                                    // dialog stays open.
                                    break;
                                }
                                // The result is set before finish() so that the caller receives
                                // RESULT_OK and the intent carrying the Uri.
                                dialog.setResult(Activity.RESULT_OK, intent);
                                dialog.finish();
                            }
                        }
                    }
                }
                break;
            }
            case 7: {
                DownloadAdapter.DownloadViewHolder binding7 = (DownloadAdapter.DownloadViewHolder) this.target;
                DownloadItem item = (DownloadItem) this.payload;

                int itemType7 = DownloadAdapter.DownloadMenuHolder.ITEM_TYPE;

                // The popup is anchored to the clicked view and uses that view's context. It is
                // rebuilt on every click, from the download_item_popup menu resource.
                PopupMenu popup = new PopupMenu(v.getContext(), v);
                popup.inflate(R.menu.download_item_popup);
                // TaggedCallback receives the holder and the item, so a selected menu entry can
                // act on this row's download.
                popup.setOnMenuItemClickListener(new TaggedCallback(binding7, item));
                popup.show();
                break;
            }
            case 8: {
                DownloadAdapter.DownloadFolderHolder binding8 = (DownloadAdapter.DownloadFolderHolder) this.target;
                DownloadItem item2 = (DownloadItem) this.payload;

                int itemType8 = DownloadAdapter.DownloadFolderMenuHolder.ITEM_TYPE;

                PopupMenu popup2 = new PopupMenu(v.getContext(), v);
                popup2.inflate(R.menu.download_item_popup);
                popup2.setOnMenuItemClickListener(new TaggedCallback(binding8, item2));
                popup2.show();
                break;
            }
            case 9: {
                DownloadAdapter.DownloadCallbacks binding9 = (DownloadAdapter.DownloadCallbacks) this.target;
                DownloadItem item3 = (DownloadItem) this.payload;

                int itemType9 = DownloadAdapter.DownloadSectionHolder.ITEM_TYPE;

                // A null callbacks object drops the removal silently. Otherwise the item is passed
                // to onRemove unchanged.
                if (binding9 != null) {
                    binding9.onRemove(item3);
                }
                break;
            }
            case 10: {
                SubscriptionFragment binding10 = (SubscriptionFragment) this.target;
                SubscriptionInfo subject10 = (SubscriptionInfo) this.payload;

                int requestCode2 = SubscriptionFragment.REQUEST_CODE;

                // The dialog is built on the fragment's activity. requireActivity() throws if the
                // fragment is not attached to an activity.
                Dialog dialog2 = new Dialog(binding10.requireActivity());

                dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog2.setContentView(R.layout.dialog_confirm_cancel_subscription);
                dialog2.setCancelable(true);
                // A ColorDrawable of 0 is fully transparent. This lets the layout's own shape show
                // as the dialog's background.
                dialog2.getWindow().setBackgroundDrawable(new ColorDrawable(0));

                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                layoutParams.copyFrom(dialog2.getWindow().getAttributes());
                // Both sizes are -2, which is WRAP_CONTENT. The dialog therefore sizes itself to
                // the layout's content.
                layoutParams.width = -2;
                layoutParams.height = -2;

                // The confirm button gets the fragment, the subscription info and this dialog. Its
                // listener can then act on the subscription and close the dialog itself.
                dialog2.findViewById(R.id.bt_getcode).setOnClickListener(new ConfirmClickListener(binding10, subject10, dialog2));
                dialog2.findViewById(R.id.bt_close).setOnClickListener(new DismissClickListener(dialog2, 8));

                dialog2.show();
                // The copied params are applied only after show(), so the wrap-content size
                // replaces the size the window had when it was shown.
                dialog2.getWindow().setAttributes(layoutParams);
                break;
            }
            case 11: {
                OptionHolderTwo.OptionConstantsTwo binding11 = (OptionHolderTwo.OptionConstantsTwo) this.target;
                LatestEpisodes episode = (LatestEpisodes) this.payload;

                // The episode id is turned into a String for the repository. The request runs on
                // the io scheduler and the result reaches AnimeDetailsObserver2 on the main
                // thread. Subscribing with an observer object returns nothing, so any cancellation
                // is left to that observer.
                binding11.outer.repository.fetchEpisode(String.valueOf(episode.getId()))
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new AnimeDetailsObserver2(binding11));
                break;
            }
            case 12: {
                OptionHolderTwo.OptionConstantsTwo binding12 = (OptionHolderTwo.OptionConstantsTwo) this.target;
                Dialog dialog = (Dialog) this.payload;

                // Same as action 2, but the context comes from the option holder's outer object.
                binding12.outer.context.startActivity(new Intent(binding12.outer.context, SettingsActivity.class));
                dialog.dismiss();
                break;
            }
            case 13: {
                TitleAdapter.TitleViewHolder binding13 = (TitleAdapter.TitleViewHolder) this.target;
                Media paramMovie = (Media) this.payload;

                int itemType13 = TitleAdapter.TitleViewHolder.ITEM_TYPE;

                // Kind 1 opens anime details and shows the name. Any other kind opens
                // ValleVoActivity when a name exists, and otherwise opens movie details and shows
                // the title. For example, kind 2 with a null name and title "X" shows "X" and
                // opens MovieDetailsActivity.
                if (paramMovie.getKind() == 1) {
                    // The holder's title view is updated before each launch, so the row shows the
                    // same text that decided the branch.
                    binding13.binding.titleView.setText(paramMovie.getName());
                    Intent i0 = new Intent(binding13.outer.context, AnimeDetailsActivity.class);
                    i0.putExtra("movie", paramMovie);
                    binding13.outer.context.startActivity(i0);
                } else {
                    if (paramMovie.getName() != null) {
                        binding13.binding.titleView.setText(paramMovie.getName());
                        Intent i1 = new Intent(binding13.outer.context, ValleVoActivity.class);
                        i1.putExtra("movie", paramMovie);
                        binding13.outer.context.startActivity(i1);
                    } else {
                        binding13.binding.titleView.setText(paramMovie.getTitle());
                        Intent i2 = new Intent(binding13.outer.context, MovieDetailsActivity.class);
                        i2.putExtra("movie", paramMovie);
                        binding13.outer.context.startActivity(i2);
                    }
                }
                break;
            }
            case 14: {
                EpisodeHolder.EpisodeController binding14 = (EpisodeHolder.EpisodeController) this.target;
                Dialog dialog = (Dialog) this.payload;

                // Here the Context is the outer object's activity field rather than a context
                // field.
                binding14.outer.activity.startActivity(new Intent(binding14.outer.activity, SettingsActivity.class));
                dialog.dismiss();
                break;
            }
            case 15: {
                DialogStreamHolder.StreamViewHolder binding15 = (DialogStreamHolder.StreamViewHolder) this.target;
                Media serie = (Media) this.payload;

                int itemType15 = DialogStreamHolder.StreamViewHolder.ITEM_TYPE;

                // Unlike actions 4 and 18, the type is not checked here: this row always opens
                // ValleVoActivity.
                Intent i5 = new Intent(binding15.outer.context, ValleVoActivity.class);
                i5.putExtra("movie", serie);
                binding15.outer.context.startActivity(i5);
                break;
            }
            case 16: {
                MediaAdapter2.MediaViewHolder binding16 = (MediaAdapter2.MediaViewHolder) this.target;
                Media movie = (Media) this.payload;

                int itemType16 = MediaAdapter2.MediaViewHolder.ITEM_TYPE;

                // The type is not checked here either: this row always opens MovieDetailsActivity.
                Intent i6 = new Intent(binding16.outer.context, MovieDetailsActivity.class);
                i6.putExtra("movie", movie);
                binding16.outer.context.startActivity(i6);
                break;
            }
            case 17: {
                AdController.Listener binding17 = (AdController.Listener) this.target;
                LatestEpisodes item5 = (LatestEpisodes) this.payload;

                // Same shape as case 11, but it goes through the service's getLatest and a
                // ValleVoObserver.
                binding17.outer.service
                        .getLatest(String.valueOf(item5.getId()))
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new ValleVoObserver(binding17));
                break;
            }
            case 18: {
                MediaClickHandler binding18 = (MediaClickHandler) this.target;
                Media item6 = (Media) this.payload;

                String type = item6.getType();
                // Only the three exact strings "serie", "movie" and "anime" start a screen. Unlike
                // action 4, any other value opens nothing.
                switch (type) {
                    case "serie":
                        Intent valleVo = new Intent(binding18.context, ValleVoActivity.class);
                        valleVo.putExtra("movie", item6);
                        binding18.context.startActivity(valleVo);
                        break;

                    case "movie":
                        Intent movieDetails = new Intent(binding18.context, MovieDetailsActivity.class);
                        movieDetails.putExtra("movie", item6);
                        binding18.context.startActivity(movieDetails);
                        break;

                    case "anime":
                        Intent animeDetails = new Intent(binding18.context, AnimeDetailsActivity.class);
                        animeDetails.putExtra("movie", item6);
                        binding18.context.startActivity(animeDetails);
                        break;
                }
                break;
            }
            case 19: {
                MovieNotificationLaunchActivity binding19 = (MovieNotificationLaunchActivity) this.target;
                Dialog dialog = (Dialog) this.payload;

                int requestCode6 = MovieNotificationLaunchActivity.REQUEST_CODE;

                // The activity itself is the Context for the Intent, so the settings screen is
                // stacked on top of it.
                binding19.startActivity(new Intent(binding19, SettingsActivity.class));
                dialog.dismiss();
                break;
            }
            case 20: {
                AnimesPresenter.AnimesListener binding20 = (AnimesPresenter.AnimesListener) this.target;
                Animes animes1 = (Animes) this.payload;

                // The anime id is passed as it is, without the String conversion used in actions
                // 11 and 17. AnimesObserver receives the listener so it can update the listener's
                // outer UI.
                binding20.outer.repository
                        .fetchAnimes(animes1.getId())
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new AnimesObserver(binding20));
                break;
            }
            case 21: {
                PresenterHolder.PresenterListener binding21 = (PresenterHolder.PresenterListener) this.target;
                Media item7 = (Media) this.payload;

                int itemType21 = PresenterHolder.PresenterListener.ITEM_TYPE;

                final Dialog dialog4 = new Dialog(binding21.outer.context);
                dialog4.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog4.setContentView(R.layout.dialog_remove_movie_from_history);
                // The dialog cannot be cancelled, so back presses and outside taps do not close
                // it. Only its buttons close it.
                dialog4.setCancelable(false);
                dialog4.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                WindowManager.LayoutParams layoutParams2 = new WindowManager.LayoutParams();
                layoutParams2.copyFrom(dialog4.getWindow().getAttributes());
                // Gravity 80 is Gravity.BOTTOM. Width and height of -1 are MATCH_PARENT, so the
                // transparent window fills the screen and the layout decides where its content
                // sits.
                layoutParams2.gravity = 80;
                layoutParams2.width = -1;
                layoutParams2.height = -1;

                TextView title3 = (TextView) dialog4.findViewById(R.id.movietitle);
                TextView overview3 = (TextView) dialog4.findViewById(R.id.text_overview_label);
                title3.setText(item7.getName());
                // The message is the prompt string, a space, the item name and then the suffix
                // string, with no separator before the suffix. For name "Foo" the result is prompt
                // + " Foo" + suffix, so any spacing before the suffix must come from the resource
                // text.
                overview3.setText((new StringBuilder())
                        .append(binding21.outer.context.getString(R.string.are_you_sure_to_delete_from_your_watching_history))
                        .append(" ")
                        .append(item7.getName())
                        .append(binding21.outer.context.getString(R.string.from_history))
                        .toString());
                // The delete view gets the listener, the item and the dialog, so the confirm
                // listener can remove the item and close this dialog.
                dialog4.findViewById(R.id.view_delete_from_history).setOnClickListener(new ConfirmClickListener(binding21, item7, dialog4));
                dialog4.findViewById(R.id.text_view_cancel).setOnClickListener(new DismissClickListener(dialog4, 8));
                dialog4.show();
                dialog4.getWindow().setAttributes(layoutParams2);

                // The close button is wired after the first show(), through the same findViewById
                // lookup on the dialog's content.
                dialog4.findViewById(R.id.bt_close).setOnClickListener(new DismissClickListener(dialog4, 9));

                dialog4.show();
                dialog4.getWindow().setAttributes(layoutParams2);
                break;
            }
            case 22: {
                PresenterHolder2.PresenterListener binding22 = (PresenterHolder2.PresenterListener) this.target;
                Media item8 = (Media) this.payload;

                // Both conditions must hold: login state 1 from the session and a non-null token
                // from the token session. For example, state 1 with a null token takes the else
                // branch.
                if (binding22.outer.session.getUser().getLoginState() == 1
                        && binding22.outer.tokenSession.getUser().getToken() != null) {
                    final Dialog dialog5 = new Dialog(binding22.outer.context);
                    dialog5.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog5.setContentView(R.layout.dialog_remove_movie_from_history);
                    dialog5.setCancelable(false);
                    dialog5.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    WindowManager.LayoutParams layoutParams3 = new WindowManager.LayoutParams();
                    layoutParams3.copyFrom(dialog5.getWindow().getAttributes());
                    layoutParams3.gravity = 80;
                    layoutParams3.width = -1;
                    layoutParams3.height = -1;

                    TextView title4 = (TextView) dialog5.findViewById(R.id.movietitle);
                    TextView overview4 = (TextView) dialog5.findViewById(R.id.text_overview_label);
                    title4.setText(item8.getTitle());
                    overview4.setText((new StringBuilder())
                            .append(binding22.outer.context.getString(R.string.are_you_sure_to_delete_from_your_watching_history))
                            .append(" ")
                            .append(item8.getTitle())
                            .append(binding22.outer.context.getString(R.string.from_your_lists))
                            .toString());
                    // Flag 0 is passed to DeleteHistoryListener only in the logged-in branch.
                    // Everything else matches the other branch, apart from the dismiss listeners'
                    // second arguments.
                    dialog5.findViewById(R.id.view_delete_from_history).setOnClickListener(new DeleteHistoryListener(binding22, item8, dialog5, 0));
                    dialog5.findViewById(R.id.text_view_cancel).setOnClickListener(new DismissClickListener(dialog5, 10));
                    dialog5.show();
                    dialog5.getWindow().setAttributes(layoutParams3);

                    dialog5.findViewById(R.id.bt_close).setOnClickListener(new DismissClickListener(dialog5, 11));

                    dialog5.show();
                    dialog5.getWindow().setAttributes(layoutParams3);
                } else {
                    final Dialog dialog6 = new Dialog(binding22.outer.context);
                    dialog6.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog6.setContentView(R.layout.dialog_remove_movie_from_history);
                    dialog6.setCancelable(false);
                    dialog6.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    WindowManager.LayoutParams layoutParams4 = new WindowManager.LayoutParams();
                    layoutParams4.copyFrom(dialog6.getWindow().getAttributes());
                    layoutParams4.gravity = 80;
                    layoutParams4.width = -1;
                    layoutParams4.height = -1;

                    TextView title5 = (TextView) dialog6.findViewById(R.id.movietitle);
                    TextView overview5 = (TextView) dialog6.findViewById(R.id.text_overview_label);
                    title5.setText(item8.getTitle());
                    overview5.setText((new StringBuilder())
                            .append(binding22.outer.context.getString(R.string.are_you_sure_to_delete_from_your_watching_history))
                            .append(" ")
                            .append(item8.getTitle())
                            .append(binding22.outer.context.getString(R.string.from_your_lists))
                            .toString());
                    // Flag 1 marks the branch where the login check failed. The dialog and its
                    // text are otherwise the same as above.
                    dialog6.findViewById(R.id.view_delete_from_history).setOnClickListener(new DeleteHistoryListener(binding22, item8, dialog6, 1));
                    dialog6.findViewById(R.id.text_view_cancel).setOnClickListener(new DismissClickListener(dialog6, 12));
                    dialog6.show();
                    dialog6.getWindow().setAttributes(layoutParams4);

                    dialog6.findViewById(R.id.bt_close).setOnClickListener(new DismissClickListener(dialog6, 13));

                    dialog6.show();
                    dialog6.getWindow().setAttributes(layoutParams4);
                }
                break;
            }
            case 23: {
                SeriesHolder.SeriesListener binding23 = (SeriesHolder.SeriesListener) this.target;
                Series item9 = (Series) this.payload;

                // The series is loaded by its id on the io scheduler. SeriesObserver receives the
                // listener and handles the result on the main thread.
                binding23.outer.repository
                        .fetchSeries(item9.getId())
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new SeriesObserver(binding23));
                break;
            }
            case 24: {
                VisibilityListenerHolder2.VisibilityListener binding24 = (VisibilityListenerHolder2.VisibilityListener) this.target;
                Media item10 = (Media) this.payload;

                int itemType24 = VisibilityListenerHolder2.VisibilityListener.ITEM_TYPE;

                final Dialog dialog7 = new Dialog(binding24.outer.context);
                dialog7.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog7.setContentView(R.layout.dialog_remove_movie_from_history);
                dialog7.setCancelable(false);
                dialog7.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                WindowManager.LayoutParams layoutParams5 = new WindowManager.LayoutParams();
                layoutParams5.copyFrom(dialog7.getWindow().getAttributes());
                layoutParams5.gravity = 80;
                layoutParams5.width = -1;
                layoutParams5.height = -1;

                TextView title6 = (TextView) dialog7.findViewById(R.id.movietitle);
                TextView overview6 = (TextView) dialog7.findViewById(R.id.text_overview_label);
                title6.setText(item10.getName());
                // Built the same way as action 21's message, but from the name and the
                // from_your_lists suffix.
                overview6.setText((new StringBuilder())
                        .append(binding24.outer.context.getString(R.string.are_you_sure_to_delete_from_your_watching_history))
                        .append(" ")
                        .append(item10.getName())
                        .append(binding24.outer.context.getString(R.string.from_your_lists))
                        .toString());
                dialog7.findViewById(R.id.view_delete_from_history).setOnClickListener(new ConfirmClickListener(binding24, item10, dialog7));
                dialog7.findViewById(R.id.text_view_cancel).setOnClickListener(new DismissClickListener(dialog7, 16));
                dialog7.show();
                dialog7.getWindow().setAttributes(layoutParams5);

                dialog7.findViewById(R.id.bt_close).setOnClickListener(new DismissClickListener(dialog7, 17));

                dialog7.show();
                dialog7.getWindow().setAttributes(layoutParams5);
                break;
            }
            case 25: {
                StreamPresenter.StreamListener binding25 = (StreamPresenter.StreamListener) this.target;
                Stream item11 = (Stream) this.payload;

                int itemType25 = StreamPresenter.StreamListener.ITEM_TYPE;

                final Dialog dialog8 = new Dialog(binding25.outer.context);
                dialog8.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog8.setContentView(R.layout.dialog_remove_movie_from_history);
                dialog8.setCancelable(false);
                dialog8.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                WindowManager.LayoutParams layoutParams6 = new WindowManager.LayoutParams();
                layoutParams6.copyFrom(dialog8.getWindow().getAttributes());
                layoutParams6.gravity = 80;
                layoutParams6.width = -1;
                layoutParams6.height = -1;

                TextView title7 = (TextView) dialog8.findViewById(R.id.movietitle);
                TextView overview7 = (TextView) dialog8.findViewById(R.id.text_overview_label);
                title7.setText(item11.getTitle());
                // Uses the stream's title and the from_your_history suffix. The rest follows the
                // same layout and button wiring as action 21.
                overview7.setText((new StringBuilder())
                        .append(binding25.outer.context.getString(R.string.are_you_sure_to_delete_from_your_watching_history))
                        .append(" ")
                        .append(item11.getTitle())
                        .append(binding25.outer.context.getString(R.string.from_your_history))
                        .toString());
                dialog8.findViewById(R.id.view_delete_from_history).setOnClickListener(new ConfirmClickListener(binding25, item11, dialog8));
                dialog8.findViewById(R.id.text_view_cancel).setOnClickListener(new DismissClickListener(dialog8, 18));
                dialog8.show();
                dialog8.getWindow().setAttributes(layoutParams6);

                dialog8.findViewById(R.id.bt_close).setOnClickListener(new DismissClickListener(dialog8, 19));

                dialog8.show();
                dialog8.getWindow().setAttributes(layoutParams6);
                break;
            }
            case 26: {
                VisibilityListenerHolder.VisibilityListener binding26 = (VisibilityListenerHolder.VisibilityListener) this.target;
                Media item12 = (Media) this.payload;

                // The user token is read when the click happens, so a token that changes after the
                // listener was built is still used.
                binding26.outer.repository
                        .setFavorite(item12.getId(), binding26.outer.tokenSession.getUser().token)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new VisibilityObserver(binding26));
                break;
            }
            case 27: {
                DetailsFragment.DetailsFragmentListener binding27 = (DetailsFragment.DetailsFragmentListener) this.target;
                Dialog dialog = (Dialog) this.payload;

                binding27.outer.context.startActivity(new Intent(binding27.outer.context, SettingsActivity.class));
                dialog.dismiss();
                break;
            }
            case 28: {
                Context binding28 = (Context) this.target;
                Dialog dialog = (Dialog) this.payload;

                // The Context can be any Context, for example an activity or the application. Both
                // the Intent and startActivity use that same object.
                int itemType28 = SettingsHolder.SettingsConstants.ITEM_TYPE;

                binding28.startActivity(new Intent(binding28, SettingsActivity.class));
                dialog.dismiss();
                break;
            }
            default: {
                DetailsPresenter.DetailsPresenterListener binding29 = (DetailsPresenter.DetailsPresenterListener) this.target;
                Media item13 = (Media) this.payload;

                MediaRepository repo = binding29.outer.repository;
                // This branch calls the repository's service directly, not a repository method. It
                // passes the id as a String and the session user's token. cache() replays the
                // result to any later subscriber of this same chain; here the chain is subscribed
                // once, by DetailsObserver.
                repo.service
                        .fetchDetails(String.valueOf(item13.getId()), binding29.outer.session.getUser().token)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .cache()
                        .subscribe(new DetailsObserver(binding29));
                break;
            }
        }
    }
}
