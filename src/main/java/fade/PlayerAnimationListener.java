// Compile shell: area H fills it.
package fade;

import android.view.animation.Animation;

public class PlayerAnimationListener implements Animation.AnimationListener {

    public PlayerAnimationListener(VastPlayerHolder holder) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
