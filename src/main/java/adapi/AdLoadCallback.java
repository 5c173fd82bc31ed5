/*
 * A marker interface with no methods; AdStateMachine passes itself as one.
 */
package adapi;

public interface AdLoadCallback {
}
