/*
 * Runnable that applies one of five actions to the BannerView given at construction, chosen by the
 * stored op code; codes 0 to 3 each pass the banner to a different static BannerView method.
 */
package app.dispatch2;

import com.smaato.sdk.banner.widget.BannerView;

public final class BannerActionRunnable implements Runnable {

    public final int op;
    public final BannerView banner;

    public BannerActionRunnable(BannerView banner, int op) {
        this.op = op;
        this.banner = banner;
    }

    @Override
    public void run() {
        switch (op) {
            case 0:
                BannerView.b(banner);
                break;
            case 1:
                BannerView.c(banner);
                break;
            case 2:
                BannerView.m(banner);
                break;
            case 3:
                BannerView.k(banner);
                break;
            // Any op other than 0 to 3, negative values included, removes all child views of the
            // banner instead.
            default:
                banner.removeAllViews();
                break;
        }
    }
}
