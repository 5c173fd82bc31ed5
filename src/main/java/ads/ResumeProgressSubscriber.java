/*
 * Receives `Resume` records from an RxJava stream and shows the saved playback progress for one
 * server group in the `AdController`'s views. When a record matches the group and the current
 * user, it shows a percentage bar and a remaining-time label; otherwise it resets the bar and
 * hides both views. Subscription, errors and completion are ignored.
 */
package ads;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.annotation.SuppressLint;

import ads.DetailsAdapter.AdController;

import com.thaidramapro.data.model.media.Resume;

import org.jetbrains.annotations.NotNull;

import servers.ServerGroup;

import utils.MediaUtils;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

public class ResumeProgressSubscriber implements Observer {
    public final ServerGroup item;
    public final AdController holder;


    public ResumeProgressSubscriber(AdController serverHolder, ServerGroup item) {
        this.holder = serverHolder;
        this.item = item;
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {
    }

    @SuppressLint({"TimberArgCount", "SetTextI18n"})
    @Override
    public void onNext(@NotNull Object o) {
        // Every emission is cast to `Resume`; any other type throws `ClassCastException`.
        Resume resume = (Resume) o;
        // Show the saved progress only when it belongs to this item and to the current user.
        if (resume.getMediaId() == null || resume.getPosition() == null || !MediaIdComparator.idEquals(this.item, resume.getMediaId())
                || !MediaUtils.getUserId(this.holder.adapter.context).equals(resume.getOwnerId())) {
            // The bar is reset to 0 as well as hidden, so no earlier value remains in it.
            this.holder.views.progress.setProgress(0);
            this.holder.views.progress.setVisibility(GONE);
            this.holder.views.time.setVisibility(GONE);
            return;
        }
        // Example: position 300 and duration 1200 give 25.0, so the bar shows 25. With a duration
        // of 0 and a positive position, the division gives infinity, and the int cast becomes
        // `Integer.MAX_VALUE`.
        double v = resume.getPosition() * 100.0 / resume.getDuration();
        this.holder.views.progress.setVisibility(VISIBLE);
        this.holder.views.progress.setProgress((int) v);
        // The remaining time is computed from the resume record and its duration, then formatted
        // for the label.
        this.holder.views.time.setText(MediaUtils.formatDuration(ResumeUtils.remainingSeconds(resume, resume.getDuration()), true));
        this.holder.views.time.setVisibility(VISIBLE);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onError(@NotNull Throwable throwable) {
    }

    @Override
    public void onComplete() {
    }
}
