/*
 * Consumer bound to one BannerViewLoader: op 0 passes each accepted value, cast to AdPresenter, to
 * the static n method, and any other op casts it to BannerViewLoader.d_2 and calls loadAd.
 */
package app.dispatch2;

import com.smaato.sdk.banner.widget.BannerViewLoader;
import com.smaato.sdk.core.ad.AdPresenter;
import com.smaato.sdk.core.util.fi.Consumer;

/**
 * Consumer that forwards an ad presenter or load data to a BannerViewLoader.
 */
public final class BannerLoaderConsumer implements Consumer {

    public final int op;
    public final BannerViewLoader banner;

    public BannerLoaderConsumer(BannerViewLoader banner, int op) {
        this.op = op;
        this.banner = banner;
    }

    /**
     * The accepted value must match the type its op expects, or the cast throws ClassCastException
     * before the loader is used.
     */
    @Override
    public void accept(Object data) {
        switch (op) {
            case 0:
                BannerViewLoader.n(banner, (AdPresenter) data);
                break;
            default:
                banner.loadAd(((BannerViewLoader.d_2) data));
                break;
        }
    }
}
