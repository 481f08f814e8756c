// Stand-in for Xiaomi's MiMo rewarded-video loader (an ad service: plain stand-in, no ad is fetched).
package com.xiaomi.ad.mediation.rewardvideoad;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;

public class MMAdRewardVideo {
    private final String mPosId;
    private boolean mCreated;

    public MMAdRewardVideo(Context context, String posId) {
        mPosId = posId;
    }

    public void onCreate() {
        mCreated = true;
    }

    /** A loaded ad, or a load error when the SDK or this loader was not set up or the position is empty. */
    public void load(MMAdConfig config, RewardVideoAdListener listener) {
        if (!mCreated || !MiMoNewSdk.isInitialized()) {
            listener.onRewardVideoAdLoadError(new MMAdError(-100, "广告SDK未初始化"));
        } else if (mPosId == null || mPosId.isEmpty()) {
            listener.onRewardVideoAdLoadError(new MMAdError(-200, "广告位为空"));
        } else {
            listener.onRewardVideoAdLoaded(new MMRewardVideoAd());
        }
    }

    public interface RewardVideoAdListener {
        void onRewardVideoAdLoaded(MMRewardVideoAd ad);

        void onRewardVideoAdLoadError(MMAdError error);
    }
}
