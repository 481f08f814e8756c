// Stand-in for Xiaomi's MiMo ad-mediation SDK entry (an ad service: plain stand-in, no ads are fetched).
package com.xiaomi.ad.mediation.mimonew;

import android.content.Context;

import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;

public class MiMoNewSdk {
    private static boolean sInitialized;

    /** Succeeds, and is remembered, when appId and appName are given; else fails with -1. */
    public static void init(Context context, String appId, String appName, MIMOAdSdkConfig config,
                            IMediationConfigInitListener listener) {
        sInitialized = appId != null && !appId.isEmpty() && appName != null && !appName.isEmpty();
        if (sInitialized) {
            listener.onSuccess();
        } else {
            listener.onFailed(-1);
        }
    }

    public static boolean isInitialized() {
        return sInitialized;
    }
}
