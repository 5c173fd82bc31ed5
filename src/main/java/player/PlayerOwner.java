/*
 * Wraps a PlayerHost; player and holder both point back to this same object.
 */
package player;

/** Holds the player host for QualityClickListener kind 1. */
public class PlayerOwner {
    public final PlayerOwner player = this;
    public final PlayerOwner holder = this;
    public final PlayerHost fragment;

    public PlayerOwner(PlayerHost fragment) {
        this.fragment = fragment;
    }
}
