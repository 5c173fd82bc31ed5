package app.listeners;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.thaidramapro.data.model.episode.LatestEpisodes;

import java.util.List;

import app.http.auth.ApiService;
import app.injection.AppComponent;
import app.ui.listeners.ActionClickListener;
import databinding.MediaItemBinding;

/**
 * The latest series episodes; a tap looks up the episode's series and opens it
 * (ActionClickListener 17).
 */
public class AdController extends RecyclerView.Adapter<AdController.Listener> {
    public Context context;
    public List<LatestEpisodes> items;
    public ApiService service = AppComponent.get().api();

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public Listener onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Listener(MediaItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(Listener holder, int position) {
        LatestEpisodes episode = items.get(position);
        holder.binding.titleView.setText(episode.getTitle());
        holder.binding.itemContainer.setOnClickListener(new ActionClickListener(holder, episode));
    }

    public class Listener extends RecyclerView.ViewHolder {
        public final AdController outer = AdController.this;
        public final AdController controller = outer;
        public final AdController host = outer;
        public final MediaItemBinding binding;

        public Listener(MediaItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
