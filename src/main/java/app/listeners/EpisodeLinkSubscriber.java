/*
 * Reacts to a fetched link response for an episode and decides how playback starts. onNext reads
 * only the first item of the response. If that item has no videos, it shows the error display. If
 * the user's quality setting is 1, it lists each video's quality in a dialog and hands the pick to
 * QualityChoiceListener. Otherwise it opens the embed screen, resolves the stream, or streams the
 * episode's stored link directly. A failed request also ends in the error display.
 */
package app.listeners;

import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.thaidramapro.R;
import com.thaidramapro.data.model.episode.LatestEpisodes;
import com.thaidramapro.ui.player.activities.EmbedActivity;

import org.jetbrains.annotations.NotNull;

import io.reactivex.disposables.Disposable;
import history.HistoryEntry;
import io.reactivex.Observer;
import utils.AdUtils;

public class EpisodeLinkSubscriber implements Observer {
    public final AdController.Listener presenter;
    public final LatestEpisodes episodes;
    /**
     * Sent to EmbedActivity under the "link" extra; the direct-stream branch uses
     * episodes.getLink() instead.
     */
    public final String link;
    public EpisodeLinkSubscriber(AdController.Listener presenter, LatestEpisodes episodes, String link) {
        this.presenter = presenter;
        this.episodes = episodes;
        this.link = link;
    }
    @Override
    public void onSubscribe(@NotNull Disposable d) {

    }

    @Override
    public void onNext(@NotNull Object o) {
        // Only the first item is ever read, so the response is expected to hold at least one item.
        HistoryEntry linkResponse = (HistoryEntry) o;
        if((linkResponse.getItems().get(0).getVideos()==null) || (linkResponse.getItems().get(0).getVideos().isEmpty())){
            AdUtils.showError(presenter.host.context);
        }
        else if(presenter.host.settingsManager.getSettings().getQualityChoice() == 1) {
            // Choose Source Quality
            String[] qualities = new String[linkResponse.getItems().get(0).getVideos().size()];
            // Labels keep the video order, so row i in the dialog stands for video i of the first
            // item.
            for (int i = 0; i < linkResponse.getItems().get(0).getVideos().size(); i++) {
                // Appending an empty string turns the quality value into its text form, e.g. 720
                // becomes "720".
                qualities[i] = linkResponse.getItems().get(0).getVideos().get(i).getQuality() + "";
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(presenter.host.context, R.style.MyAlertDialogTheme);
            builder.setTitle(R.string.source_quality);
            builder.setCancelable(true);
            builder.setItems(qualities, new QualityChoiceListener(this,episodes,linkResponse));
            builder.show();
        }
        else {
            // The embed flag is compared as text, so only exactly "1" opens EmbedActivity with
            // this subscriber's link.
            if(episodes.getEmbed().equals("1")){
                Intent intent = new Intent(presenter.host.context, EmbedActivity.class);
                intent.putExtra("link",link);
                presenter.host.context.startActivity(intent);
            }
            else {
                // Extractor flag 1 sends the episode through resolveStream first; any other value
                // plays episodes.getLink() as stored.
                if(episodes.getExtractorEnabled() == 1){
                    AdController.Listener.resolveStream(presenter,episodes);
                }
                else {
                    AdController.Listener.startStream(presenter,episodes,episodes.getLink());
                }
            }
        }
    }

    @Override
    public void onError(@NotNull Throwable e) {
        AdUtils.showError(presenter.host.context);
    }

    @Override
    public void onComplete() {

    }
}
