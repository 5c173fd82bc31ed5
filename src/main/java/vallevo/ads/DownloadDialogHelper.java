package vallevo.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.thaidramapro.R;
import com.thaidramapro.ui.vallevo.ValleVoActivity;

import java.util.List;

import ads.ScreenUpdateObserver;
import servers.ServerGroup;
import utils.MediaUtils;

/** The episode rows of the season chosen on the series screen. */
public class DownloadDialogHelper extends RecyclerView.Adapter<DownloadDialogHelper.DownloadDialogListener> {
    public Context context;
    public final ValleVoActivity activity;
    public final List<ServerGroup> episodes;

    public DownloadDialogHelper(ValleVoActivity activity, List<ServerGroup> episodes) {
        this.context = this.activity = activity;
        this.episodes = episodes;
    }

    @NonNull
    @Override
    public DownloadDialogListener onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DownloadDialogListener(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_episode, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DownloadDialogListener holder, int position) {
        holder.bind(episodes.get(position), position);
    }

    @Override
    public int getItemCount() {
        return episodes == null ? 0 : episodes.size();
    }

    // Area G: the stream link list of one episode.
    public void loadStream(ServerGroup episode, int position) {
    }

    // Areas G/K: the download link list of one episode.
    public static void startDownload(DownloadDialogHelper helper, ServerGroup episode, int position) {
    }

    public static class DownloadDialogListener extends RecyclerView.ViewHolder {
        public DownloadDialogHelper outer;
        public DownloadDialogHelper owner;
        public DownloadDialogHelper helper;
        public DownloadDialogHelper adapter;
        public Binding binding;

        public DownloadDialogListener(DownloadDialogHelper helper, View itemView) {
            super(itemView);
            outer = owner = this.helper = adapter = helper;
            binding = new Binding(itemView);
        }

        public void bind(ServerGroup item, int position) {
            binding.episodeTitle.setText(item.getName());
            MediaUtils.loadImage(outer.context, binding.episodeImage, item.getImageUrl());
            binding.playButton.setOnClickListener(v -> outer.loadStream(item, position));
            binding.downloadButton.setOnClickListener(v -> {
                if (outer.activity.settingsManager.getSettings().getEnableDownload() == 1) {
                    startDownload(outer, item, position);
                } else {
                    Toast.makeText(outer.context, R.string.download_disabled, Toast.LENGTH_SHORT).show();
                }
            });
            outer.activity.mediaRepository.getResumeById(item.getId()).observe(outer.activity, new ScreenUpdateObserver(this, item));
        }

        public static class Binding {
            public ProgressBar resumeProgressBar;
            public TextView timeRemaining;
            public TextView episodeTitle;
            public ImageView episodeImage;
            public View playButton;
            public View downloadButton;

            public Binding(View v) {
                resumeProgressBar = v.findViewById(R.id.resumeProgressBar);
                timeRemaining = v.findViewById(R.id.timeRemaining);
                episodeTitle = v.findViewById(R.id.episodeTitle);
                episodeImage = v.findViewById(R.id.episodeImage);
                playButton = v.findViewById(R.id.playButton);
                downloadButton = v.findViewById(R.id.downloadButton);
            }
        }
    }
}
