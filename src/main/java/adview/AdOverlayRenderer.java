/*
 * An empty class with no fields and no methods beyond Object's.
 */
package adview;

public class AdOverlayRenderer {
}
