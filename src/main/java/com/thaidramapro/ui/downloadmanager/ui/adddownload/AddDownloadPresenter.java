// Compile shell: area K fills it.
package com.thaidramapro.ui.downloadmanager.ui.adddownload;

import io.reactivex.disposables.CompositeDisposable;

public class AddDownloadPresenter {
    public CompositeDisposable subscriptions;
    public AddDownloadHolder holder;
}
