/*
 * Google ad listener for the series screen's native ad loader. It overrides no callback, so every
 * load event gets the AdListener defaults.
 */
package vallevo.ads;

import com.thaidramapro.ui.vallevo.ValleVoActivity;

/**
 * Google native ad load events; as the anime screen's, a failed load is ignored.
 */
public final class AdLoaderListener extends com.google.android.gms.ads.AdListener {
    public final ValleVoActivity activity;

    public AdLoaderListener(ValleVoActivity activity) {
        this.activity = activity;
    }
}
