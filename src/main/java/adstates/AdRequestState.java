/*
 * A subtype of AdState that adds no fields or methods of its own.
 */
package adstates;

import adevents.AdState;

public class AdRequestState extends AdState {
}
