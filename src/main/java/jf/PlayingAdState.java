/*
 * Marks the ad playing stage as its own AdState subtype, adding nothing.
 */
package jf;

import adevents.AdState;

public class PlayingAdState extends AdState {
}
