// Stand-in for Google's mobile ads, which are not served here: the reward a rewarded ad grants.
package com.google.android.gms.ads.reward;

/**
 * The SDK's RewardItem offers getType and getAmount. This one declares no methods, so a reward
 * carries nothing readable.
 */
public interface RewardItem {
}
