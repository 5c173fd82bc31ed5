// Compile shell: area K fills it.
package presenters;

import android.app.Dialog;
import android.view.View;

import com.thaidramapro.data.local.entity.Media;

public class DeleteHistoryListener implements View.OnClickListener {
    public DeleteHistoryListener(PresenterHolder2.PresenterListener listener, Media media, Dialog dialog, int mode) {
    }

    @Override
    public void onClick(View v) {
    }
}
