// Stand-in for the Smaato SDK's rich media loader under a renamed package (the SDK is served by no registry).
// a(..) loads the content into a new web view from viewFactory and answers a flow of that view.
package richmedia;

import android.content.Context;

import com.smaato.sdk.core.api.ApiAdRequest;
import com.smaato.sdk.flow.Flow;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidEnvironmentProperties;
import com.smaato.sdk.richmedia.widget.RichMediaWebView;

public class RichMediaLoader {
    public Context context;
    public ViewFactory viewFactory;

    public Flow a(String content, ApiAdRequest request) {
        RichMediaWebView view = viewFactory.create(context);
        view.loadData(content, new MraidEnvironmentProperties.Builder(context.getPackageName(), request).build());
        return new Flow(view, null);
    }

    public interface ViewFactory {
        RichMediaWebView create(Context context);
    }
}
