/*
 * Carries no data; it is the argument type of AdLoadListener.onAdEmpty.
 */
package adresult;

public class AdEmptyResult {
}
