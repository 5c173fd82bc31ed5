// Compile shell: area H fills it.
package ye;

import android.view.View;

import com.thaidramapro.ui.player.activities.EasyPlexMainPlayer;

public class PlayerClickListener implements View.OnClickListener {

    public PlayerClickListener(EasyPlexMainPlayer player, int kind) {
    }

    @Override
    public void onClick(View view) {
    }
}
