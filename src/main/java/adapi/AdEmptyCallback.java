/*
 * A marker interface with no methods; empty-ad results are passed along with one.
 */
package adapi;

public interface AdEmptyCallback {
}
