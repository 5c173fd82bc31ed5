/*
 * Declares no state and no methods; only the default constructor exists.
 */
package adzone;

public class PrerollZoneProvider {
}
