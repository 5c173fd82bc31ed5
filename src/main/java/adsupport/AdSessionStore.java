/*
 * Declares no state and no methods; only the default constructor exists.
 */
package adsupport;

public class AdSessionStore {
}
