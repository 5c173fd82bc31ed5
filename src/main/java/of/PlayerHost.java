/*
 * Declares an empty marker type for a player host, with no methods.
 */
package of;

public interface PlayerHost {
}
