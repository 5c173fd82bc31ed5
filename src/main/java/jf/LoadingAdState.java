/*
 * Marks the ad loading stage as its own AdState subtype, adding no behaviour.
 */
package jf;

import adevents.AdState;

public class LoadingAdState extends AdState {
}
