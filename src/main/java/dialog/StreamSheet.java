/*
 * Builds and shows a bottom sheet that offers four ways to play one stream URL. open() calls
 * create() to inflate the layout and wires each player row to a MediaUtils launcher followed by
 * hiding the sheet. It then attaches the close button and finally calls show() to stretch the
 * window across the screen.
 */
package dialog;

import android.app.Dialog;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.thaidramapro.R;
import com.thaidramapro.data.local.entity.Media;

import ads.AdsPreloader;
import ads.DismissClickListener;
import servers.EpisodeInfo;
import utils.MediaUtils;

/** The player sheet (dialog_bottom_stream): untitled, not cancelable, transparent, shown at the bottom. */
public final class StreamSheet {
    private StreamSheet() {
    }

    public static Dialog create(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_bottom_stream);
        // Back presses and outside taps leave the sheet open, so it closes through its own
        // buttons.
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    public static void show(Dialog dialog) {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // Starts from the window's current attributes, so only gravity and size change.
        params.copyFrom(dialog.getWindow().getAttributes());
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        // The new attributes are set after show() so that they apply to the displayed window.
        dialog.show();
        dialog.getWindow().setAttributes(params);
    }

    /** The sheet's VLC, MX Player, web video app and in-app rows for one stream. */
    public static void open(Activity a, Media media, String url, AdsPreloader settings, EpisodeInfo source) {
        Dialog dialog = create(a);
        // Each row launches its player and then hides the sheet; hide() keeps the dialog instance
        // rather than dismissing it.
        dialog.findViewById(R.id.vlc).setOnClickListener(v -> { MediaUtils.openStreamExternally(a, url, media, settings, source); dialog.hide(); });
        dialog.findViewById(R.id.mxPlayer).setOnClickListener(v -> { MediaUtils.openExternally(a, url, media, settings); dialog.hide(); });
        dialog.findViewById(R.id.webCast).setOnClickListener(v -> { MediaUtils.openExternallyAlternate(a, url, media, settings); dialog.hide(); });
        dialog.findViewById(R.id.easyplexPlayer).setOnClickListener(v -> { MediaUtils.openStreamLink(a, url, media, settings, source); dialog.hide(); });
        dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissClickListener(dialog, 0));
        show(dialog);
    }
}
