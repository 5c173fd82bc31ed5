/*
 * Takes the Either produced when a VideoPlayerPresenter is built and turns it into an Either for a
 * VastVideoPlayerPresenter, which it sends to callback. An exception on the right is forwarded as
 * is. Otherwise the factory's icon, companion and state machine factories build their parts from
 * the scenario, logger and context, and these are combined with the stored player model and the
 * player presenter. callback receives exactly one value per accept call.
 */
package app.elretec;

import com.smaato.sdk.core.framework.SomaApiContext;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.util.Either;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.StateMachine;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.VastScenario;
import com.smaato.sdk.video.vast.player.VastVideoPlayerModel;
import com.smaato.sdk.video.vast.player.VastVideoPlayerPresenter;
import com.smaato.sdk.video.vast.player.VideoPlayerPresenter;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;

/**
 * Creates a {@link VastVideoPlayerPresenter} from the created video player presenter, or passes the error on.
 */
public final class PresenterCreationConsumer implements NonNullConsumer {
    public final Logger logger;
    public final SomaApiContext appContext;
    public final VastScenario scenario;
    public final VastVideoPlayerModel playerModel;
    public final NonNullConsumer callback;
    public final VastPresenterFactory factory;

    public PresenterCreationConsumer(

            VastPresenterFactory factory,
            Logger logger,
            SomaApiContext somaApiContext,
            VastScenario scenario,
            VastVideoPlayerModel playerModel,
            NonNullConsumer callback
    ) {
        this.factory = factory;
        this.logger = logger;
        this.appContext = somaApiContext;
        this.scenario = scenario;
        this.playerModel = playerModel;
        this.callback = callback;
    }

    @Override
    public void accept(Object o) {
        // This is an unchecked cast, so the caller must pass an Either whose left is a
        // VideoPlayerPresenter and whose right is an Exception.
        Either<VideoPlayerPresenter, Exception> result = (Either<VideoPlayerPresenter, Exception>) o;

            final Exception exception = result.right();
            // The right side is checked first, so an Either that carries an exception never
            // reaches the presenter build. left is read only when right is null.
            if (exception != null) {
                callback.accept(Either.right(exception));
            } else {
                final VideoPlayerPresenter videoPlayer = Objects.requireNonNull(result.left());
                // The icon presenter gets only the media file part of the scenario, while the
                // companion presenter and the state machine get the whole scenario.
                final VastElementPresenter iconPresenter = factory.iconFactory.create(logger, scenario.vastMediaFileScenario, appContext);
                final VastElementPresenter companionsPresenter = factory.companionFactory.create(logger, scenario, appContext);
                final StateMachine<com.smaato.sdk.video.vast.player.a_2, com.smaato.sdk.video.vast.player.b_2> stateMachine =
                        factory.stateMachineFactory.create(scenario);
                final VastVideoPlayerPresenter playerPresenter = new VastVideoPlayerPresenter(
                        logger,
                        playerModel,
                        companionsPresenter,
                        iconPresenter,
                        videoPlayer,
                        stateMachine
                );
                callback.accept(Either.left(playerPresenter));
            }
  
    }
}
