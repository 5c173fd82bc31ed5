/*
 * Supplies a Vungle PlayAdCallback whose every method, from creativeId through onError, has an
 * empty body. A play call given this listener reports nothing back: rewards, ends and failures all
 * go unnoticed.
 */
package ads;

import com.thaidramapro.ui.animes.AnimeDetailsActivity;

import com.vungle.warren.error.VungleException;
import com.vungle.warren.PlayAdCallback;

public class EmptyVideoAdListener implements PlayAdCallback {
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
    public void onError(String placementId, VungleException error) 
    {
        
    }
    /**
     * The activity argument is neither kept in a field nor read.
     */
    public EmptyVideoAdListener(AnimeDetailsActivity activity) 
    {
        
    }
}
