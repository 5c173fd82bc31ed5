/*
 * Screen that prepares a download for the link in the "url" extra. onCreate fills an
 * AddDownloadHolder with the settings, the download manager, a fresh DownloadInfo and a lambda
 * that reads the save-folder preference, wraps it in a presenter, and hands an AddDownloadState
 * plus a DownloadRequest to the add button's listener. onDestroy disposes the presenter's
 * subscriptions.
 */
package com.thaidramapro.ui.downloadmanager.ui.adddownload;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.thaidramapro.R;
import com.thaidramapro.ui.downloadmanager.core.model.data.entity.DownloadInfo;

import java.util.UUID;

import adddownload.AddDownloadHost;
import app.injection.AppComponent;
import app.ui.listeners.ActionClickListener;
import download.DownloadRequest;
import settings.SettingsRepository;

/** Shows a link and the folder it will be saved in; the button stores the download. */
public class AddDownloadActivity extends AppCompatActivity {
    private AddDownloadPresenter presenter;

    /**
     * Static entry point that puts the link and a name on the intent before starting this screen.
     */
    public static void start(Context context, String url, String name) {
        context.startActivity(new Intent(context, AddDownloadActivity.class).putExtra("url", url).putExtra("name", name));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_download);
        String url = getIntent().getStringExtra("url");
        SettingsRepository settings = AppComponent.get().settingsRepository();
        AddDownloadHolder holder = new AddDownloadHolder();
        holder.settings = holder.settingsRef = settings;
        holder.downloadManager = AppComponent.get().downloadManager();
        // A new random UUID per opening gives each attempt its own primary key, so two openings do
        // not share a DownloadInfo id.
        holder.download = new DownloadInfo(UUID.randomUUID().toString(), url);
        holder.download.path = url;
        // Reads the preference each time getPath is called, so a changed folder is seen on the
        // next call; it returns null when the preference was never set.
        holder.pathProvider = () -> settings.preferences.getString(getString(R.string.pref_key_save_downloads_in), null);
        holder.activity = this;
        presenter = new AddDownloadPresenter(holder);
        AddDownloadState state = new AddDownloadState();
        state.host = new AddDownloadHost(presenter);
        // Read once here only to fill the folder label below.
        String folder = holder.pathProvider.getPath();
        ((TextView) findViewById(R.id.url_text)).setText(url);
        ((TextView) findViewById(R.id.folder_text)).setText(folder != null ? folder : settings.getDefaultPath());
        findViewById(R.id.add_download).setOnClickListener(new ActionClickListener(state, new DownloadRequest(url)));
    }

    @Override
    protected void onDestroy() {
        // Disposing before super.onDestroy ends any work the presenter put into its
        // CompositeDisposable, so none of it runs once the screen is gone.
        presenter.subscriptions.dispose();
        super.onDestroy();
    }
}
