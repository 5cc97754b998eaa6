// Stand-in for AppLovin MAX's MaxReward (ad SDK, not served): the reward handed over after a rewarded ad.
package com.applovin.mediation;

/**
 * This is empty here, while the SDK's MaxReward reports a label and an amount.
 */
public interface MaxReward {
}
