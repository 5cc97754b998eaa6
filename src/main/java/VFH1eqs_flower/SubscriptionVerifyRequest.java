/*
 * Request body carrying only a subscription's purchase JSON, for verification.
 */
package VFH1eqs_flower;

/**
 * Subscription verify request: purchase JSON
 */
public class SubscriptionVerifyRequest {
    public String ppSWZyi_flower;
}
