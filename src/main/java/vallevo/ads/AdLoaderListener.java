// Compile shell: area I fills it.
package vallevo.ads;

import com.thaidramapro.ui.vallevo.ValleVoActivity;

/**
 * Google native ad load events; no reaction yet.
 */
public final class AdLoaderListener extends com.google.android.gms.ads.AdListener {
    public final ValleVoActivity activity;

    public AdLoaderListener(ValleVoActivity activity) {
        this.activity = activity;
    }
}
