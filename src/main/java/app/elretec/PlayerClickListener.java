/*
 * Routes clicks to one of two static VideoPlayerView methods, passing both the stored player view
 * and the clicked view. Action 0 picks g and any other value picks i.
 */
package app.elretec;

import android.view.View;

import com.smaato.sdk.video.vast.player.VideoPlayerView;

public final class PlayerClickListener implements View.OnClickListener {

    public final VideoPlayerView view;
    public final int action;

    public PlayerClickListener(VideoPlayerView videoPlayerView, int action) {
        this.action = action;
        this.view = videoPlayerView;
    }

    @Override
    public void onClick(View view) {
        switch (this.action) {
            case 0:
                VideoPlayerView.g(this.view, view);
                return;
            default:
                VideoPlayerView.i(this.view, view);
                return;
        }
    }

}
