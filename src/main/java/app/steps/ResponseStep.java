// Compile shell: area L fills it.
package app.steps;

import com.smaato.sdk.flow.Action1;
import com.smaato.sdk.flow.Function1;
import com.smaato.sdk.richmedia.ad.c_2;

public class ResponseStep implements Function1, Action1 {
    public ResponseStep(c_2 builder, int kind) {
    }

    @Override
    public Object apply(Object value) {
        return null;
    }

    @Override
    public void invoke(Object value) {
    }
}
