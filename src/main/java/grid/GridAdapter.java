// Compile shell: area D fills it.
package grid;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.thaidramapro.data.local.entity.Media;

public class GridAdapter extends PagedListAdapter<Media, GridAdapter.GridViewHolder> {
    public Context context;

    public GridAdapter() {
        super((DiffUtil.ItemCallback<Media>) null);
    }

    @Override
    public GridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(GridViewHolder holder, int position) {
    }

    public static class GridViewHolder extends RecyclerView.ViewHolder {
        public static final int ITEM_TYPE = 0;
        public GridAdapter outer;

        public GridViewHolder(View itemView) {
            super(itemView);
        }
    }
}
