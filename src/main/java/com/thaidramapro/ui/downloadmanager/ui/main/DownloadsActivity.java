/*
 * Lists every stored DownloadInfo. onCreate fills the adapter once from DownloadDao, and onRemove,
 * called back by DownloadAdapter, deletes the database row, the file on disk and the list entry,
 * then redraws the list.
 */
package com.thaidramapro.ui.downloadmanager.ui.main;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.thaidramapro.R;
import com.thaidramapro.data.local.dao.DownloadDao;
import com.thaidramapro.ui.downloadmanager.core.model.data.entity.DownloadInfo;

import java.io.File;

import app.injection.AppComponent;
import downloads.DownloadAdapter;

/** The stored downloads; a row can be opened or removed with its file. */
public class DownloadsActivity extends AppCompatActivity implements DownloadAdapter.DownloadCallbacks {
    private final DownloadAdapter adapter = new DownloadAdapter(this);
    private DownloadDao dao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_downloads);
        dao = AppComponent.get().database().downloadDao();
        RecyclerView list = findViewById(R.id.recycler_downloads);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // Rows are loaded only here, so later changes reach the screen only through onRemove or a
        // new onCreate.
        for (DownloadInfo info : dao.getAllInfos()) {
            adapter.items.add(new DownloadItem(info));
        }
    }

    @Override
    public void onRemove(DownloadItem item) {
        // The row is deleted by id before the file, so the entry is gone from the database even
        // when no file exists.
        dao.deleteInfo(item.info.id);
        // The file is path joined with fileName; File.delete returns false rather than throwing
        // when it is missing, and that result is ignored.
        new File(item.info.path, item.info.fileName).delete();
        // remove matches by equals, which DownloadItem does not override, so the very instance
        // held by the adapter must be passed.
        adapter.items.remove(item);
        adapter.notifyDataSetChanged();
    }
}
