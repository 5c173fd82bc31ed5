/*
 * Ad-opened callback with three shared instances, one per screen, chosen by the type code given to
 * the constructor.
 */
package app.listeners;

import com.appnext.core.callbacks.OnAdOpened;
import com.thaidramapro.ui.moviedetails.MovieDetailsActivity;
import com.thaidramapro.ui.streaming.StreamingetailsActivity;

public final class AdOpenedHandler implements OnAdOpened {
    
    public static final AdOpenedHandler STREAMING;
    
    public static final AdOpenedHandler MOVIE;
    
    public static final AdOpenedHandler EPISODE;
    
    public final int type;
    
    
    @Override
    public final void adOpened() {
        // Each case only reads a static field of the related screen; the value is not used.
        switch(this.type) {
            case 0:
                {
                    int code = AdController.Listener.ADS_REQUEST_CODE;
                    return;
                }
            case 1:
                {
                    int code = MovieDetailsActivity.REQUEST_CODE;
                    return;
                }
            // Every type other than 0 and 1 lands here, not only 2.
            default:
                {
                    int code = StreamingetailsActivity.REQUEST_CODE;
                    return;
                }
        }
    }
    
    static {
        // EPISODE gets 0, MOVIE gets 1 and STREAMING gets 2, so EPISODE reads the ad listener's
        // request code, MOVIE the movie screen's and STREAMING the streaming screen's.
        AdOpenedHandler handler = new AdOpenedHandler(0);
        EPISODE = handler;
        handler = new AdOpenedHandler(1);
        MOVIE = handler;
        handler = new AdOpenedHandler(2);
        STREAMING = handler;
    }
    
    /**
     * The constructor is public, so other type codes can be made, and they behave like 2.
     */
    public AdOpenedHandler(int type) {
        super();
        this.type = type;
    }
}
