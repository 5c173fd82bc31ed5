/*
 * An empty class with no fields and no methods beyond Object's.
 */
package adsupport;

public class AdEventTracker {
}
