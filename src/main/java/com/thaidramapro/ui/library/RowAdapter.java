/*
 * Generic RecyclerView adapter where every row inflates item_library_row and a Binder given at
 * construction fills it with one item. set replaces the list reference and redraws every row.
 */
package com.thaidramapro.ui.library;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.thaidramapro.R;

import java.util.ArrayList;
import java.util.List;

/** Rows of item_library_row; the binder fills each row. */
public class RowAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface Binder<T> {
        void bind(View row, T item);
    }

    /**
     * Starts empty; set stores the caller's own list, so later changes to it appear only after
     * another notify.
     */
    public List<T> items = new ArrayList<>();
    private final Binder<T> binder;

    public RowAdapter(Binder<T> binder) {
        this.binder = binder;
    }

    public void set(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Protected so a subclass can change binding; by default it forwards row and item to the
     * binder.
     */
    protected void bind(View row, T item) {
        binder.bind(row, item);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is a single row layout, so viewType is ignored.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_library_row, parent, false)) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // position indexes items directly, so items must not shrink between getItemCount and
        // binding without a notify.
        bind(holder.itemView, items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
