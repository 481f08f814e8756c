// Stand-in for Xiaomi's MiMo ad request settings.
package com.xiaomi.ad.mediation;

import android.app.Activity;

public class MMAdConfig {
    public boolean supportDeeplink;
    public int imageHeight;
    public int imageWidth;
    public int viewWidth;
    public int viewHeight;
    public int rewardCount;
    private Activity mRewardVideoActivity;

    public void setRewardVideoActivity(Activity activity) {
        mRewardVideoActivity = activity;
    }
}
