// Compile shell: area K fills it.
package billing;

public class SubscriptionInfo {
}
