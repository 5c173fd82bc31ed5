/*
 * Animation listener that removes the holder's fade view from the layout when an animation ends;
 * start and repeat events are ignored.
 */
package fade;

import android.view.View;
import android.view.animation.Animation;

/** Hides the faded view once its fade-out ends. */
public class PlayerAnimationListener implements Animation.AnimationListener {
    public final VastPlayerHolder holder;

    public PlayerAnimationListener(VastPlayerHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // GONE rather than INVISIBLE, so the view stops taking space; binding and fadeView must be
        // set before the animation ends.
        holder.binding.fadeView.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
