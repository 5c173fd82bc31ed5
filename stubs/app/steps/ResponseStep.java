// Stand-in for Smaato SDK flow steps under a renamed package (the SDK is served by no registry): kind 0 passes the ad object on, kind 1 ignores the error.
package app.steps;

import com.smaato.sdk.flow.Action1;
import com.smaato.sdk.flow.Function1;
import com.smaato.sdk.richmedia.ad.c_2;

public class ResponseStep implements Function1, Action1 {
    public ResponseStep(c_2 builder, int kind) {
    }

    @Override
    public Object apply(Object value) {
        return value;
    }

    @Override
    public void invoke(Object value) {
    }
}
