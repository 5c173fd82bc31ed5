// Compile shell: area H fills it.
package ye;

import androidx.lifecycle.MutableLiveData;

import com.thaidramapro.ui.player.activities.EasyPlexMainPlayer;

public class LiveDataObservers {

    public static void observe(EasyPlexMainPlayer owner, int kind, MutableLiveData liveData, EasyPlexMainPlayer player) {
    }
}
