package ads;

import com.thaidramapro.ui.animes.AnimeDetailsActivity;

import aderror.AdError2;
import videoad.VideoAdListener;

/**
 * Every callback is a no-op, so events sent to this listener are dropped, including errors and
 * rewards.
 */
public class EmptyRewardAdListener implements VideoAdListener {
    @Override
    public void creativeId(String creativeId) 
    {
        
    }
    @Override
    public void onAdClick(String placementId) 
    {
        
    }
    @Override
    public void onAdEnd(String placementId) 
    {
        
    }
    @Override
    public void onAdEnd(String placementId, boolean wasSuccessfulView, boolean wasCallToActionClicked) 
    {
        
    }
    @Override
    public void onAdLeftApplication(String placementId) 
    {
        
    }
    @Override
    public void onAdRewarded(String placementId) 
    {
        
    }
    @Override
    public void onAdStart(String placementId) 
    {
        
    }
    @Override
    public void onAdViewed(String placementId) 
    {
        
    }
    @Override
    public void onError(String placementId, AdError2 error) 
    {
        
    }
    /**
     * The activity argument is not stored.
     */
    public EmptyRewardAdListener(AnimeDetailsActivity activity) 
    {
        
    }
}
