/*
 * A plain holder for the user's plan name and an active flag.
 */
package billing;

/** The logged-in user's subscription as the backend reports it. */
public class SubscriptionInfo {
    public String plan;
    public boolean active;
}
