/*
 * Shows download items in a RecyclerView and picks a file holder or a folder holder for each row
 * by whether the item has a file name. Both holder kinds route their menu actions to the shared
 * static onMenuAction, which opens the file in a video viewer or passes the item to the
 * DownloadCallbacks removal hook. The remove button reaches the same callbacks through
 * ActionClickListener. The items list is public, and the adapter does not notify itself when that
 * list changes.
 */
package downloads;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.thaidramapro.R;
import com.thaidramapro.ui.downloadmanager.ui.main.DownloadItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.downloads.DownloadMenuListener;
import app.downloads.ItemMenuListener;
import app.ui.listeners.ActionClickListener;

/** Download rows: a file row, or a folder row for an episode of a series (its path has a subfolder). */
public class DownloadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing list read by every position-based method; after changing it, notify the adapter.
     */
    public final List<DownloadItem> items = new ArrayList<>();
    public final DownloadCallbacks callbacks;

    public DownloadAdapter(DownloadCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public interface DownloadCallbacks {
        void onRemove(DownloadItem item);
    }

    @Override
    public int getItemViewType(int position) {
        // A null file name marks a folder row (type 1); any other value makes a file row (type 0).
        return items.get(position).info.fileName == null ? DownloadFolderMenuHolder.ITEM_TYPE : DownloadMenuHolder.ITEM_TYPE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_download, parent, false);
        // Both types inflate the same item_download layout and differ only in their holder class.
        return viewType == DownloadMenuHolder.ITEM_TYPE ? new DownloadViewHolder(view, callbacks) : new DownloadFolderHolder(view, callbacks);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DownloadItem item = items.get(position);
        View view = holder.itemView;
        ((TextView) view.findViewById(R.id.title)).setText(item.info.fileName != null ? item.info.fileName : item.info.path);
        // Listeners are set on every bind because a recycled view may have held another item.
        view.findViewById(R.id.menu_button).setOnClickListener(holder instanceof DownloadViewHolder
                ? new ActionClickListener((DownloadViewHolder) holder, item) : new ActionClickListener((DownloadFolderHolder) holder, item));
        view.findViewById(R.id.remove_button).setOnClickListener(new ActionClickListener(callbacks, item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static void onMenuAction(View view, DownloadCallbacks callbacks, int itemId, DownloadItem item) {
        if (itemId == R.id.menu_open) {
            // A file row opens path/fileName and a folder row opens the path itself; for example,
            // path "/sd/Movies" with name "a.mp4" gives /sd/Movies/a.mp4.
            File file = item.info.fileName != null ? new File(item.info.path, item.info.fileName) : new File(item.info.path);
            view.getContext().startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), "video/*"));
        } else if (itemId == R.id.menu_delete) {
            callbacks.onRemove(item);
        }
    }

    public static class DownloadViewHolder extends RecyclerView.ViewHolder implements DownloadMenuListener {
        private final DownloadCallbacks callbacks;

        DownloadViewHolder(View view, DownloadCallbacks callbacks) {
            super(view);
            this.callbacks = callbacks;
        }

        @Override
        public void onMenuAction(int itemId, DownloadItem item) {
            DownloadAdapter.onMenuAction(itemView, callbacks, itemId, item);
        }
    }

    public static class DownloadFolderHolder extends RecyclerView.ViewHolder implements ItemMenuListener {
        private final DownloadCallbacks callbacks;

        DownloadFolderHolder(View view, DownloadCallbacks callbacks) {
            super(view);
            this.callbacks = callbacks;
        }

        @Override
        public void onMenuAction(int itemId, DownloadItem item) {
            DownloadAdapter.onMenuAction(itemView, callbacks, itemId, item);
        }
    }

    /**
     * These classes hold only the view-type constants that getItemViewType and onCreateViewHolder
     * compare.
     */
    public static class DownloadMenuHolder {
        public static final int ITEM_TYPE = 0;
    }

    public static class DownloadFolderMenuHolder {
        public static final int ITEM_TYPE = 1;
    }

    public static class DownloadSectionHolder {
        public static final int ITEM_TYPE = 2;
    }
}
