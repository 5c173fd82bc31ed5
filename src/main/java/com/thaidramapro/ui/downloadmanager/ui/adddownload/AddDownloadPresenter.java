/*
 * Keeps the AddDownloadHolder and a CompositeDisposable that the owning activity disposes in
 * onDestroy, tying the end of the presenter's work to that lifecycle.
 */
package com.thaidramapro.ui.downloadmanager.ui.adddownload;

import io.reactivex.disposables.CompositeDisposable;

public class AddDownloadPresenter {
    public final CompositeDisposable subscriptions = new CompositeDisposable();
    public AddDownloadHolder holder;

    public AddDownloadPresenter(AddDownloadHolder holder) {
        this.holder = holder;
    }
}
