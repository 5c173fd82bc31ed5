// Compile shell: area B fills it.
package consumers;

import androidx.lifecycle.LiveData;

import io.reactivex.functions.Consumer;

public class ValueSetter implements Consumer<Object> {

    public ValueSetter(LiveData liveData, int kind) {
    }

    @Override
    public void accept(Object value) {
    }
}
