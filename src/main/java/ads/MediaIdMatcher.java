/*
 * Tests whether a text id equals the session's user id.
 */
package ads;

public final class MediaIdMatcher {
    public static boolean matchesId(AdsPreloader settings, String id) {
        return id.equals(settings.getSession().getUserId());
    }
}
