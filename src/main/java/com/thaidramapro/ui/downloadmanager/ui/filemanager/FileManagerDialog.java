/*
 * Activity that browses folders and lets the user pick from them. FileManagerNavigator owns the
 * current path and the row list; the anonymous adapter reads navigator.items directly, and the
 * navigator calls notifyDataSetChanged through its onChange callback after every rebuild. Tapping
 * a row hands this activity and the FileItem to ActionClickListener. In folder mode the select
 * button returns the current path as a file Uri with RESULT_OK and finishes.
 */
package com.thaidramapro.ui.downloadmanager.ui.filemanager;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.thaidramapro.R;

import java.io.File;
import java.io.IOException;

import app.ui.listeners.ActionClickListener;
import files.FileItem;

/** Picks a file (mode 0) or a folder (mode 1) starting at "start_dir"; the choice is the result's data. */
public class FileManagerDialog extends AppCompatActivity implements FileManagerPresenter.FileManagerCallbacks.DialogHolder {
    public FileManagerNavigator navigator;
    /**
     * Built at field initialisation, before navigator exists; it only touches navigator from its
     * bind and count callbacks, which run after setAdapter in onCreate, by which point navigator
     * is set.
     */
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_file, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Position maps straight onto navigator.items, so row 0 is ".." whenever the folder
            // has a parent.
            FileItem item = navigator.items.get(position);
            ((TextView) holder.itemView.findViewById(R.id.title)).setText(item.name);
            // Each bound row gets a fresh listener carrying its own FileItem, so recycled views
            // never keep a stale item.
            holder.itemView.setOnClickListener(new ActionClickListener(FileManagerDialog.this, item));
        }

        @Override
        public int getItemCount() {
            return navigator.items.size();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_manager);
        // Mode falls back to 0 when the intent has no "mode" extra; the method reference makes
        // every navigate refresh this list.
        navigator = new FileManagerNavigator(getIntent().getIntExtra("mode", 0), adapter::notifyDataSetChanged);
        RecyclerView list = findViewById(R.id.recycler_files);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        View select = findViewById(R.id.select_folder);
        // The select button is shown only in mode 1; in mode 0 it is hidden.
        select.setVisibility(navigator.settings.mode == 1 ? View.VISIBLE : View.GONE);
        select.setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent().setData(Uri.fromFile(new File(navigator.location.path))));
            finish();
        });
        // navigate throws SecurityException for an unreadable start folder before touching any
        // state, so the list stays empty and only a toast appears.
        try {
            navigator.navigate(getIntent().getStringExtra("start_dir"));
        } catch (SecurityException e) {
            showPermissionDenied();
        }
    }

    public void showPermissionDenied() {
        Toast.makeText(this, R.string.permission_denied, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the exception's own message, e.g. the "<path> is not a folder" text that
     * FileManagerNavigator.open throws.
     */
    public void showError(IOException error) {
        Toast.makeText(this, error.getMessage(), Toast.LENGTH_SHORT).show();
    }

    public void closeSheet() {
    }
}
