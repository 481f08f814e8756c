// Stand-in for Xiaomi's MiMo ad reward: carries nothing here.
package com.xiaomi.ad.mediation.rewardvideoad;

public class MMAdReward {
}
