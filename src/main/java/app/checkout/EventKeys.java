/*
 * Puts the two EventConstants strings and AppConstants.ENVIRONMENT under one class.
 */
package app.checkout;

public class EventKeys
{
    public static final String FIRST       = EventConstants.FIRST;

    public static final String SECOND      = EventConstants.SECOND;

    public static final String ENVIRONMENT = AppConstants.ENVIRONMENT;
}
