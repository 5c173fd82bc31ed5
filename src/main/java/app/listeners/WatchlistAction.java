/*
 * Runs one local watchlist change as an Action, using the code to pick the repository call that
 * receives the controller's current anime or current series. Those fields are read when run
 * executes, not when the action is built, so they must hold the intended item at that moment.
 */
package app.listeners;

import io.reactivex.functions.Action;

/**
 * The local watchlist change of a featured card: 1 removes and 2 adds the controller's
 * currentAnimes, 3 removes and 4 adds its currentSeries.
 */
public class WatchlistAction implements Action {
    public final MediaDetailController.ActionHandler handler;
    public final int code;

    public WatchlistAction(MediaDetailController.ActionHandler handler, int code) {
        this.handler = handler;
        this.code = code;
    }

    @Override
    public void run() {
        MediaDetailController controller = handler.controller;
        switch (code) {
            case 1:
                controller.mediaRepository.removeAnime(controller.currentAnimes);
                break;
            case 2:
                controller.mediaRepository.addAnime(controller.currentAnimes);
                break;
            case 3:
                controller.mediaRepository.removeSeries(controller.currentSeries);
                break;
            // Every code outside 1 to 3 ends up here, so 0 or 5 also adds the current series.
            default:
                controller.mediaRepository.addSeries(controller.currentSeries);
                break;
        }
    }
}
