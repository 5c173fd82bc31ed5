// Stand-in for the Smaato SDK's VastVideoPlayerPresenter (the SDK is served by no registry): the VAST
// player's presenter, holding what it is made of. c(presenter) is the body of one of its lambdas; here it
// only records the call in CALLS.
package com.smaato.sdk.video.vast.player;

import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.util.StateMachine;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VastVideoPlayerPresenter {

    /** Each call of c(..), oldest first, as {"VastVideoPlayerPresenter.c", presenter}. */
    public static final List<Object[]> CALLS = Collections.synchronizedList(new ArrayList<>());

    public Logger logger;
    public VastVideoPlayerModel model;
    public VastElementPresenter companionPresenter;
    public VastElementPresenter iconPresenter;
    public VideoPlayerPresenter videoPlayerPresenter;
    public StateMachine<a_2, b_2> stateMachine;

    public VastVideoPlayerPresenter() {
    }

    public VastVideoPlayerPresenter(Logger logger, VastVideoPlayerModel model, VastElementPresenter companionPresenter,
                                    VastElementPresenter iconPresenter, VideoPlayerPresenter videoPlayerPresenter,
                                    StateMachine<a_2, b_2> stateMachine) {
        this.logger = logger;
        this.model = model;
        this.companionPresenter = companionPresenter;
        this.iconPresenter = iconPresenter;
        this.videoPlayerPresenter = videoPlayerPresenter;
        this.stateMachine = stateMachine;
    }

    public static void c(VastVideoPlayerPresenter presenter) {
        CALLS.add(new Object[]{"VastVideoPlayerPresenter.c", presenter});
    }
}
