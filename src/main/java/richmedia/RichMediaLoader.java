// Stand-in for the Smaato SDK's rich media loader under a renamed package (the SDK is served by no registry).
// a(..) answers no flow; a caller that needs one subclasses it.
package richmedia;

import android.content.Context;

import com.smaato.sdk.core.api.ApiAdRequest;
import com.smaato.sdk.flow.Flow;
import com.smaato.sdk.richmedia.widget.RichMediaWebView;

public class RichMediaLoader {
    public Context context;
    public ViewFactory viewFactory;

    public Flow a(String content, ApiAdRequest request) {
        return null;
    }

    public interface ViewFactory {
        RichMediaWebView create(Context context);
    }
}
