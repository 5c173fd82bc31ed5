/*
 * Reacts to the user picking one stream from a list dialog, where the clicked index selects a
 * VideoSource from the items list. Each constructor sets a kind that tells onClick how to cast
 * owner and payload: anime and series screens pass a Media, and history screens pass a
 * CharSequence array of labels. When the settings' player chooser mode is 1, a bottom sheet lets
 * the user choose how to play, and every row listener gets the same list and index. Otherwise the
 * chosen url goes straight to that screen's own player launch. Series screens first send the url
 * to a connected cast session, when there is one.
 */
package ads;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.google.android.gms.cast.framework.Session;
import com.thaidramapro.R;
import com.thaidramapro.data.local.entity.History;
import com.thaidramapro.data.local.entity.Media;
import com.thaidramapro.ui.animes.AnimeDetailsActivity;
import com.thaidramapro.ui.animes.AnimeFragment;
import com.thaidramapro.ui.animes.AnimeTabFragment;
import com.thaidramapro.ui.vallevo.EpisodeWebCastClickListener;
import com.thaidramapro.ui.vallevo.ValleVoActivity;
import com.thaidramapro.ui.vallevo.ValleVoFragment;
import com.thaidramapro.ui.vallevo.ValleVoTabFragment;

import java.util.ArrayList;

import history.HistoryActivity;
import history.HistoryFragment.HistoryActions;
import history.HistoryAdapter;
import history.HistoryAdapterClickListener;
import history.HistoryMenu;
import history.HistoryMenuClickListener;
import video.VideoSource;
import history.HistoryEntry;
import vallevo.ads.SerieStreamClickListener;
import vallevo.ads.SerieStreamClickListener2;

public final class StreamChoiceListener implements DialogInterface.OnClickListener {
    // Selects the owner type: 0/1 anime, 2/3 series, 4 history adapter, 5 history menu
    public final int kind;
    /**
     * onClick casts this back to the screen type for the current kind; the constructors set both
     * together, so the pairing always matches.
     */
    public final Object owner;
    /**
     * Holds a Media for kinds 0 to 3 and the label array for kinds 4 and 5.
     */
    public final Object payload;
    /**
     * Constructors take the entry in different positions: after history for anime screens, before
     * the list for series screens, and after the labels for history screens.
     */
    public final HistoryEntry source;
    public final History history;
    /**
     * The stream list the dialog showed; the index from onClick picks from it, so its order must
     * match the labels the user saw.
     */
    public final ArrayList items;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(final DialogInterface dialogInterface, final int i) {
        switch (this.kind) {
            case 0:
                AnimeFragment animeFragment = (AnimeFragment) this.owner;
                ArrayList arrayList = this.items;
                History history = this.history;
                final HistoryEntry historyEntry = this.source;
                final Media media = (Media) this.payload;
                // Chooser mode 1 asks which player to use; any other value plays the chosen url at
                // once.
                if (animeFragment.clickHandler.activity.preferences.getSettings().getPlayerChooserMode() == 1) {
                    // The sheet is attached to the activity behind the fragment's click handler,
                    // not to the fragment itself.
                    final Dialog dialog = new Dialog(animeFragment.clickHandler.activity);
                    // Feature 1 is Window.FEATURE_NO_TITLE and must come before setContentView.
                    dialog.requestWindowFeature(1);
                    dialog.setContentView(R.layout.dialog_bottom_stream);
                    dialog.setCancelable(false);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                    layoutParams.copyFrom(dialog.getWindow().getAttributes());
                    // Gravity 80 is Gravity.BOTTOM and -1 is MATCH_PARENT: a full-width sheet
                    // anchored to the bottom, applied only once set on the window after show.
                    layoutParams.gravity = 80;
                    layoutParams.width = -1;
                    layoutParams.height = -1;
                    final LinearLayout linearLayout = (LinearLayout) dialog.findViewById(R.id.vlc);
                    final LinearLayout linearLayout2 = (LinearLayout) dialog.findViewById(R.id.mxPlayer);
                    final LinearLayout linearLayout3 = (LinearLayout) dialog.findViewById(R.id.easyplexPlayer);
                    ((LinearLayout) dialog.findViewById(R.id.webCast)).setOnClickListener(new WebCastClickListener(animeFragment, arrayList, i, history));
                    // The trailing 0 and 1 select the PlayerLaunchClickListener variant for the
                    // vlc and mxPlayer rows.
                    linearLayout.setOnClickListener(new PlayerLaunchClickListener(animeFragment, arrayList, i, history, dialog, 0));
                    linearLayout2.setOnClickListener(new PlayerLaunchClickListener(animeFragment, arrayList, i, history, dialog, 1));
                    // Only the easyplexPlayer row is also given the history entry and the media.
                    linearLayout3.setOnClickListener(new EasyplexPlayerClickListener(animeFragment, arrayList, i, history, historyEntry, media, dialog));
                    dialog.show();
                    dialog.getWindow().setAttributes(layoutParams);
                    dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissClickListener(dialog, 4));
                    dialog.show();
                    dialog.getWindow().setAttributes(layoutParams);
                } else {
                    // Arguments go as history, then entry, then media, the same order this kind's
                    // constructor takes them in.
                    AnimeDetailsActivity.launchPlayer(animeFragment.clickHandler.activity, ((VideoSource) arrayList.get(i)).url, history, historyEntry, media);
                }
                return;
            case 1:
                // Same flow as case 0 for the tab fragment; only the vlc and mxPlayer listener
                // type and the close variant differ.
                AnimeTabFragment animeTabFragment = (AnimeTabFragment) this.owner;
                ArrayList arrayList2 = this.items;
                History history2 = this.history;
                final HistoryEntry historyEntry2 = this.source;
                final Media media2 = (Media) this.payload;
                if (animeTabFragment.clickHandler.activity.preferences.getSettings().getPlayerChooserMode() == 1) {
                    final Dialog dialog2 = new Dialog(animeTabFragment.clickHandler.activity);
                    dialog2.requestWindowFeature(1);
                    dialog2.setContentView(R.layout.dialog_bottom_stream);
                    dialog2.setCancelable(false);
                    dialog2.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    WindowManager.LayoutParams layoutParams2 = new WindowManager.LayoutParams();
                    layoutParams2.copyFrom(dialog2.getWindow().getAttributes());
                    layoutParams2.gravity = 80;
                    layoutParams2.width = -1;
                    layoutParams2.height = -1;
                    final LinearLayout linearLayout4 = (LinearLayout) dialog2.findViewById(R.id.vlc);
                    final LinearLayout linearLayout5 = (LinearLayout) dialog2.findViewById(R.id.mxPlayer);
                    final LinearLayout linearLayout6 = (LinearLayout) dialog2.findViewById(R.id.easyplexPlayer);
                    ((LinearLayout) dialog2.findViewById(R.id.webCast)).setOnClickListener(new WebCastClickListener(animeTabFragment, arrayList2, i, history2));
                    // TabPlayerLaunchClickListener takes the same arguments and 0/1 variants as
                    // PlayerLaunchClickListener in case 0.
                    linearLayout4.setOnClickListener(new TabPlayerLaunchClickListener(animeTabFragment, arrayList2, i, history2, dialog2, 0));
                    linearLayout5.setOnClickListener(new TabPlayerLaunchClickListener(animeTabFragment, arrayList2, i, history2, dialog2, 1));
                    linearLayout6.setOnClickListener(new EasyplexPlayerClickListener(animeTabFragment, arrayList2, i, history2, historyEntry2, media2, dialog2));
                    dialog2.show();
                    dialog2.getWindow().setAttributes(layoutParams2);
                    dialog2.findViewById(R.id.bt_close).setOnClickListener(new DismissClickListener(dialog2, 5));
                    dialog2.show();
                    dialog2.getWindow().setAttributes(layoutParams2);
                } else {
                    AnimeDetailsActivity.launchPlayer(animeTabFragment.clickHandler.activity, ((VideoSource) arrayList2.get(i)).url, history2, historyEntry2, media2);
                }
                return;
            case 2:
                ValleVoFragment valleVoFragment = (ValleVoFragment) this.owner;
                HistoryEntry historyEntry3 = this.source;
                ArrayList arrayList3 = this.items;
                final History history3 = this.history;
                final Media media3 = (Media) this.payload;
                // A connected cast session wins over both the chooser and the local player: the
                // stream is cast and no sheet opens.
                Session session = valleVoFragment.clickHandler.this$0.castSession;
                // A null session and a session that exists but is not connected are both handled
                // as no cast.
                if (session == null || !session.isConnected()) {
                    if (valleVoFragment.clickHandler.this$0.preferences.getSettings().getPlayerChooserMode() == 1) {
                        final ValleVoActivity valleVoActivity = valleVoFragment.clickHandler.this$0;
                        final Dialog dialog3 = new Dialog(valleVoActivity);
                        dialog3.requestWindowFeature(1);
                        dialog3.setContentView(R.layout.dialog_bottom_stream);
                        dialog3.setCancelable(false);
                        dialog3.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        WindowManager.LayoutParams layoutParams3 = new WindowManager.LayoutParams();
                        layoutParams3.copyFrom(dialog3.getWindow().getAttributes());
                        layoutParams3.gravity = 80;
                        layoutParams3.width = -1;
                        layoutParams3.height = -1;
                        final LinearLayout linearLayout7 = (LinearLayout) dialog3.findViewById(R.id.vlc);
                        final LinearLayout linearLayout8 = (LinearLayout) dialog3.findViewById(R.id.mxPlayer);
                        final LinearLayout linearLayout9 = (LinearLayout) dialog3.findViewById(R.id.easyplexPlayer);
                        ((LinearLayout) dialog3.findViewById(R.id.webCast)).setOnClickListener(new SerieStreamClickListener(valleVoFragment, historyEntry3, arrayList3, i, dialog3, 0));
                        linearLayout7.setOnClickListener(new SerieStreamClickListener(valleVoFragment, historyEntry3, arrayList3, i, dialog3, 1));
                        linearLayout8.setOnClickListener(new SerieStreamClickListener(valleVoFragment, historyEntry3, arrayList3, i, dialog3, 2));
                        // The easyplexPlayer row uses the same listener class as the anime cases,
                        // with list, index, history, entry and media.
                        linearLayout9.setOnClickListener(new EasyplexPlayerClickListener(valleVoFragment, arrayList3, i, history3, historyEntry3, media3, dialog3));
                        dialog3.show();
                        dialog3.getWindow().setAttributes(layoutParams3);
                        // The number is the variant that DismissClickListener is built with.
                        dialog3.findViewById(R.id.bt_close).setOnClickListener(new DismissClickListener(dialog3, 25));
                        dialog3.show();
                        dialog3.getWindow().setAttributes(layoutParams3);
                        return;
                    }
                    // This launch goes through ValleVoActivity, which takes history before
                    // the entry.
                    ValleVoActivity.launchPlayer(valleVoFragment.clickHandler.this$0, ((VideoSource) arrayList3.get(i)).url, history3, historyEntry3, media3);
                    return;
                }
                // castStream receives only the entry and the url; history and media are not passed
                // to it.
                valleVoFragment.clickHandler.castStream(historyEntry3, ((VideoSource) arrayList3.get(i)).url);
                return;
            case 3:
                // Tab version of case 2, with the same cast check first and the same chooser test
                // through the click handler's activity.
                ValleVoTabFragment valleVoTabFragment = (ValleVoTabFragment) this.owner;
                HistoryEntry historyEntry4 = this.source;
                ArrayList arrayList4 = this.items;
                final History history4 = this.history;
                final Media media4 = (Media) this.payload;
                Session session2 = valleVoTabFragment.clickHandler.this$0.castSession;
                if (session2 == null || !session2.isConnected()) {
                    if (valleVoTabFragment.clickHandler.this$0.preferences.getSettings().getPlayerChooserMode() == 1) {
                        final ValleVoActivity valleVoActivity2 = valleVoTabFragment.clickHandler.this$0;
                        final Dialog dialog4 = new Dialog(valleVoActivity2);
                        dialog4.requestWindowFeature(1);
                        dialog4.setContentView(R.layout.dialog_bottom_stream);
                        dialog4.setCancelable(false);
                        dialog4.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        WindowManager.LayoutParams layoutParams4 = new WindowManager.LayoutParams();
                        layoutParams4.copyFrom(dialog4.getWindow().getAttributes());
                        layoutParams4.gravity = 80;
                        layoutParams4.width = -1;
                        layoutParams4.height = -1;
                        final LinearLayout linearLayout10 = (LinearLayout) dialog4.findViewById(R.id.vlc);
                        final LinearLayout linearLayout11 = (LinearLayout) dialog4.findViewById(R.id.mxPlayer);
                        final LinearLayout linearLayout12 = (LinearLayout) dialog4.findViewById(R.id.easyplexPlayer);
                        ((LinearLayout) dialog4.findViewById(R.id.webCast)).setOnClickListener(new EpisodeWebCastClickListener(valleVoTabFragment, historyEntry4, arrayList4, i, dialog4));
                        // SerieStreamClickListener2 receives history and not the entry, unlike the
                        // rows in case 2; 0 and 1 select its vlc and mxPlayer variants.
                        linearLayout10.setOnClickListener(new SerieStreamClickListener2(valleVoTabFragment, arrayList4, i, history4, dialog4, 0));
                        linearLayout11.setOnClickListener(new SerieStreamClickListener2(valleVoTabFragment, arrayList4, i, history4, dialog4, 1));
                        linearLayout12.setOnClickListener(new EasyplexPlayerClickListener(valleVoTabFragment, arrayList4, i, history4, historyEntry4, media4, dialog4));
                        dialog4.show();
                        dialog4.getWindow().setAttributes(layoutParams4);
                        dialog4.findViewById(R.id.bt_close).setOnClickListener(new DismissClickListener(dialog4, 26));
                        dialog4.show();
                        dialog4.getWindow().setAttributes(layoutParams4);
                        return;
                    }
                    // Falls back to a direct launch with the same argument order as case 2.
                    ValleVoActivity.launchPlayer(valleVoTabFragment.clickHandler.this$0, ((VideoSource) arrayList4.get(i)).url, history4, historyEntry4, media4);
                    return;
                }
                valleVoTabFragment.clickHandler.castStream(historyEntry4, ((VideoSource) arrayList4.get(i)).url);
                return;
            case 4:
                // History rows reach their activity through holder.owner.host, and the sheet is
                // built on that activity's context field rather than on the activity.
                HistoryAdapter historyAdapter = (HistoryAdapter) this.owner;
                ArrayList arrayList5 = this.items;
                // For history screens the payload is the label array, and it is passed on to the
                // row listeners in place of a Media.
                CharSequence[] charSequenceArr = (CharSequence[]) this.payload;
                HistoryEntry historyEntry5 = this.source;
                History history5 = this.history;
                if (historyAdapter.holder.owner.host.preferences.getSettings().getPlayerChooserMode() == 1) {
                    final HistoryActivity historyActivity = historyAdapter.holder.owner.host;
                    final Dialog dialog5 = new Dialog(historyActivity.context);
                    dialog5.requestWindowFeature(1);
                    dialog5.setContentView(R.layout.dialog_bottom_stream);
                    dialog5.setCancelable(false);
                    dialog5.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    WindowManager.LayoutParams layoutParams5 = new WindowManager.LayoutParams();
                    layoutParams5.copyFrom(dialog5.getWindow().getAttributes());
                    layoutParams5.gravity = 80;
                    layoutParams5.width = -1;
                    layoutParams5.height = -1;
                    final LinearLayout linearLayout13 = (LinearLayout) dialog5.findViewById(R.id.vlc);
                    final LinearLayout linearLayout14 = (LinearLayout) dialog5.findViewById(R.id.mxPlayer);
                    final LinearLayout linearLayout15 = (LinearLayout) dialog5.findViewById(R.id.easyplexPlayer);
                    ((LinearLayout) dialog5.findViewById(R.id.webCast)).setOnClickListener(new WebCastClickListener(historyAdapter, arrayList5, i, charSequenceArr));
                    linearLayout13.setOnClickListener(new HistoryAdapterClickListener(historyAdapter, arrayList5, i, charSequenceArr, dialog5, 0));
                    linearLayout14.setOnClickListener(new HistoryAdapterClickListener(historyAdapter, arrayList5, i, charSequenceArr, dialog5, 1));
                    // The easyplexPlayer row uses ActionClickListener2 with entry and history
                    // instead of EasyplexPlayerClickListener.
                    linearLayout15.setOnClickListener(new ActionClickListener2(historyAdapter, historyEntry5, history5, arrayList5, i, dialog5));
                    dialog5.show();
                    dialog5.getWindow().setAttributes(layoutParams5);
                    // The history screens close with their own variant numbers.
                    dialog5.findViewById(R.id.bt_close).setOnClickListener(new DismissClickListener(dialog5, 19));
                    dialog5.show();
                    dialog5.getWindow().setAttributes(layoutParams5);
                    return;
                }
                // Without the chooser, the owning fragment's startPlayer is called with the entry,
                // history, a literal 0 and the chosen url.
                HistoryActions.startPlayer(historyAdapter.holder.owner, historyEntry5, history5, 0, ((VideoSource) arrayList5.get(i)).url);
                return;
            default:
                // Only the HistoryMenu constructor sets kind 5, which falls to this default
                // branch.
                HistoryMenu historyMenu = (HistoryMenu) this.owner;
                ArrayList arrayList6 = this.items;
                CharSequence[] charSequenceArr2 = (CharSequence[]) this.payload;
                HistoryEntry historyEntry6 = this.source;
                History history6 = this.history;
                // Same chooser check as case 4, reached through the menu's holder instead of the
                // adapter's.
                if (historyMenu.holder.owner.host.preferences.getSettings().getPlayerChooserMode() == 1) {
                    final HistoryActivity historyActivity2 = historyMenu.holder.owner.host;
                    final Dialog dialog6 = new Dialog(historyActivity2.context);
                    dialog6.requestWindowFeature(1);
                    dialog6.setContentView(R.layout.dialog_bottom_stream);
                    dialog6.setCancelable(false);
                    dialog6.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    WindowManager.LayoutParams layoutParams6 = new WindowManager.LayoutParams();
                    layoutParams6.copyFrom(dialog6.getWindow().getAttributes());
                    layoutParams6.gravity = 80;
                    layoutParams6.width = -1;
                    layoutParams6.height = -1;
                    final LinearLayout linearLayout16 = (LinearLayout) dialog6.findViewById(R.id.vlc);
                    final LinearLayout linearLayout17 = (LinearLayout) dialog6.findViewById(R.id.mxPlayer);
                    final LinearLayout linearLayout18 = (LinearLayout) dialog6.findViewById(R.id.easyplexPlayer);
                    ((LinearLayout) dialog6.findViewById(R.id.webCast)).setOnClickListener(new WebCastClickListener(historyMenu, arrayList6, i, charSequenceArr2));
                    // HistoryMenuClickListener mirrors HistoryAdapterClickListener, taking labels,
                    // the sheet and a 0/1 variant.
                    linearLayout16.setOnClickListener(new HistoryMenuClickListener(historyMenu, arrayList6, i, charSequenceArr2, dialog6, 0));
                    linearLayout17.setOnClickListener(new HistoryMenuClickListener(historyMenu, arrayList6, i, charSequenceArr2, dialog6, 1));
                    linearLayout18.setOnClickListener(new ActionClickListener2(historyMenu, historyEntry6, history6, arrayList6, i, dialog6));
                    dialog6.show();
                    dialog6.getWindow().setAttributes(layoutParams6);
                    dialog6.findViewById(R.id.bt_close).setOnClickListener(new DismissClickListener(dialog6, 22));
                    dialog6.show();
                    dialog6.getWindow().setAttributes(layoutParams6);
                    return;
                }
                // Where case 4 calls startPlayer, this path calls openEpisode with the same
                // arguments.
                HistoryActions.openEpisode(historyMenu.holder.owner, historyEntry6, history6, 0, ((VideoSource) arrayList6.get(i)).url);
                return;
        }
    }

    /**
     * Sets kind 5 and stores the label array as payload, so onClick casts both back for the
     * history menu branch.
     */
    public StreamChoiceListener(HistoryMenu historyMenu, ArrayList arrayList, CharSequence[] charSequenceArr, HistoryEntry historyEntry, History history) {
        this.kind = 5;
        this.items = arrayList;
        this.payload = charSequenceArr;
        this.source = historyEntry;
        this.history = history;
        this.owner = historyMenu;
    }

    /**
     * Sets kind 2; it takes the entry before the list, an order that differs from the anime
     * constructors with the same parameter types.
     */
    public StreamChoiceListener(ValleVoFragment valleVoFragment, HistoryEntry historyEntry, ArrayList arrayList, History history, Media media) {
        this.kind = 2;
        this.source = historyEntry;
        this.owner = valleVoFragment;
        this.items = arrayList;
        this.history = history;
        this.payload = media;
    }

    /**
     * Sets kind 3, with the same argument order as the series fragment constructor.
     */
    public StreamChoiceListener(ValleVoTabFragment valleVoTabFragment, HistoryEntry historyEntry, ArrayList arrayList, History history, Media media) {
        this.kind = 3;
        this.source = historyEntry;
        this.owner = valleVoTabFragment;
        this.items = arrayList;
        this.history = history;
        this.payload = media;
    }

    /**
     * Sets kind 0; history comes before the entry here, and the same order is kept when calling
     * launchPlayer.
     */
    public StreamChoiceListener(AnimeFragment animeFragment, ArrayList arrayList, History history, HistoryEntry historyEntry, Media media) {
        this.kind = 0;
        this.items = arrayList;
        this.history = history;
        this.source = historyEntry;
        this.payload = media;
        this.owner = animeFragment;
    }

    /**
     * Sets kind 1, with the same argument order as the anime fragment constructor.
     */
    public StreamChoiceListener(AnimeTabFragment animeTabFragment, ArrayList arrayList, History history, HistoryEntry historyEntry, Media media) {
        this.kind = 1;
        this.items = arrayList;
        this.history = history;
        this.source = historyEntry;
        this.payload = media;
        this.owner = animeTabFragment;
    }

    /**
     * Sets kind 4 and stores the label array as payload, matching the history menu constructor's
     * order.
     */
    public StreamChoiceListener(HistoryAdapter historyAdapter, ArrayList arrayList, CharSequence[] charSequenceArr, HistoryEntry historyEntry, History history) {
        this.kind = 4;
        this.items = arrayList;
        this.payload = charSequenceArr;
        this.source = historyEntry;
        this.history = history;
        this.owner = historyAdapter;
    }
}
