/*
 * Carries no data; AdStateMachine sends a new one on every MAKE_AD_CALL.
 */
package adresult;

public class AdLoadResult {
}
