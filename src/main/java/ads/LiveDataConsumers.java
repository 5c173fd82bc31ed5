// Compile shell: area B fills it.
package ads;

import androidx.lifecycle.MutableLiveData;

import consumers.ValueSetter;

public class LiveDataConsumers {

    public static ValueSetter create(MutableLiveData target, MutableLiveData liveData, int kind) {
        return null;
    }
}
