/*
 * Shows on an anime details screen how far the current user got in a history entry's episode. Each
 * emitted Resume is checked against the entry's episode id and the device user id. On a match, the
 * progress bar, layout and remaining-time text are shown. Otherwise all are reset and hidden.
 * Subscription, completion and errors are ignored.
 */
package ads;

import android.annotation.SuppressLint;
import android.view.View;

import com.thaidramapro.data.local.entity.History;
import com.thaidramapro.data.model.media.Resume;
import com.thaidramapro.ui.animes.AnimeDetailsActivity;

import org.jetbrains.annotations.NotNull;

import utils.MediaUtils;

public class AnimeHistoryObserver implements io.reactivex.Observer {
    public final AnimeDetailsActivity activity;
    public final History history;

    public AnimeHistoryObserver(AnimeDetailsActivity activity, History history) {
        this.activity = activity;
        this.history = history;
    }

    @SuppressLint("TimberArgCount")
        @Override
        public void onNext(@NotNull Object o) {

            // The cast is unchecked, so the source must emit only Resume objects.
            Resume resume = (Resume) o;
            if (resume.getMediaId() != null && resume.getProgress() != null && resume.getMediaId().equals(history.episodeId)) {
                if (MediaUtils.getUserId(activity).equals(resume.getUserId())) {
                    // Percent watched, computed in double. For example, progress 30 of duration
                    // 120 gives 25.0, and the bar shows 25.
                    double progress = resume.getProgress() * 100.0 / resume.getDuration();
                    activity.binding.progressLayout.setVisibility(View.VISIBLE);
                    activity.binding.progressBar.setVisibility(View.VISIBLE);
                    activity.binding.progressBar.setProgress((int) progress);
                    activity.binding.progressText.setText(MediaUtils.formatDuration(ResumeUtils.remainingSeconds(resume, resume.getDuration()), true));
                    activity.binding.progressText.setVisibility(View.VISIBLE);
                    return;
                }
            }
            // Reached when either field is null, the episode id differs or the resume belongs to
            // another user.
            activity.binding.progressBar.setProgress(0);
            activity.binding.progressBar.setVisibility(View.GONE);
            activity.binding.progressText.setVisibility(View.GONE);
            activity.binding.progressLayout.setVisibility(View.GONE);
        }

        @Override
        public void onSubscribe(@NotNull io.reactivex.disposables.Disposable disposable) {

        }

        @Override
        public void onComplete() {

        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public void onError(@NotNull Throwable e) {

        }
    }
