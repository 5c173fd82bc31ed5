// Compile shell: area H fills it.
package com.thaidramapro.ui.player.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class EasyPlexPlayerView extends FrameLayout {

    public EasyPlexPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAspectRatio(float ratio) {
    }

    public View getSubtitleView() {
        return null;
    }
}
