// Stand-in for the Smaato SDK's AdRepository (the SDK is served by no registry); callers only use its
// Listener.
package com.smaato.sdk.core.repository;

import com.smaato.sdk.core.ad.AdLoaderException;

public class AdRepository {

    public interface Listener {
        void onAdLoadError(AdTypeStrategy strategy, AdLoaderException error);
    }
}
