/*
 * Narrows AdRequestState further without adding any fields or behaviour.
 */
package adstates;

public class PrerollRequestState extends AdRequestState {
}
