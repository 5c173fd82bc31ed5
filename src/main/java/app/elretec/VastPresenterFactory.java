/*
 * Holds the factories that PresenterCreationConsumer reads to build a VastVideoPlayerPresenter:
 * the icon and companion presenter factories and a state machine factory, plus the player
 * dependencies. Each constructor argument goes through Objects.requireNonNull, and the fields are
 * final.
 */
package app.elretec;

import com.smaato.sdk.core.tracker.VisibilityTrackerCreator;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.video.vast.player.VastVideoPlayerStateMachineFactory;
import com.smaato.sdk.video.vast.widget.companion.CompanionPresenterFactory;
import com.smaato.sdk.video.vast.widget.icon.IconPresenterFactory;

/**
 * Class is responsible for creating required dependencies before creating actual presenter
 */
public class VastPresenterFactory {

    /**
     * PresenterCreationConsumer calls this with the scenario to create the state machine that each
     * VastVideoPlayerPresenter receives.
     */
    public final VastVideoPlayerStateMachineFactory stateMachineFactory;
    public final IconPresenterFactory iconFactory;
    public final CompanionPresenterFactory companionFactory;
    public final PlayerDependencies playerConfig;

    public VastPresenterFactory(
            PlayerDependencies playerConfig,
            CompanionPresenterFactory companionPresenterFactory,
            IconPresenterFactory iconFactory,
            VisibilityTrackerCreator visibilityTrackerCreator,
            VastVideoPlayerStateMachineFactory stateMachineFactory
    ) {
        this.playerConfig = Objects.requireNonNull(playerConfig);
        this.companionFactory = Objects.requireNonNull(companionPresenterFactory);
        this.iconFactory = Objects.requireNonNull(iconFactory);
        Objects.requireNonNull(visibilityTrackerCreator);
        this.stateMachineFactory = Objects.requireNonNull(stateMachineFactory);
    }

}
