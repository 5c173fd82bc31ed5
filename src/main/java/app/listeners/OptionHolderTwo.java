package app.listeners;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.thaidramapro.data.model.episode.LatestEpisodes;

import java.util.List;

import app.injection.AppComponent;
import app.ui.listeners.ActionClickListener;
import databinding.MediaItemBinding;
import repository.MediaRepository;

/**
 * The latest anime episodes; a tap looks up the episode's anime and opens it
 * (ActionClickListener 11).
 */
public class OptionHolderTwo extends RecyclerView.Adapter<OptionHolderTwo.OptionConstantsTwo> {
    public Context context;
    public List<LatestEpisodes> items;
    public MediaRepository repository = AppComponent.get().mediaRepository();

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public OptionConstantsTwo onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OptionConstantsTwo(MediaItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(OptionConstantsTwo holder, int position) {
        LatestEpisodes episode = items.get(position);
        holder.binding.titleView.setText(episode.getTitle());
        holder.binding.itemContainer.setOnClickListener(new ActionClickListener(holder, episode));
    }

    public class OptionConstantsTwo extends RecyclerView.ViewHolder {
        public final OptionHolderTwo outer = OptionHolderTwo.this;
        public final OptionHolderTwo owner = outer;
        public final MediaItemBinding binding;

        public OptionConstantsTwo(MediaItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        // Called by TaggedCallback 24 after a rewarded ad; playing the episode is a later area's part.
        public void startEpisode(LatestEpisodes episode) {
        }
    }
}
