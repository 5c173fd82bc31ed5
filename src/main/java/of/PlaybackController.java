/*
 * Declares an empty marker type for playback controllers, with no methods.
 */
package of;

public interface PlaybackController {
}
