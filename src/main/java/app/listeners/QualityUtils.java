/*
 * Moves the source's subscription onto RxJava's io scheduler, then applies page and returns its
 * result.
 */
package app.listeners;

import io.reactivex.schedulers.Schedulers;

public final class QualityUtils {
    
    public static com.thaidramapro.util.PagedSource withPage(com.thaidramapro.util.PagedSource source, int page) {
        return source.subscribeOn(Schedulers.io()).page(page);
    }
    
}
