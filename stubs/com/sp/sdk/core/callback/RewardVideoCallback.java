// Stand-in for the host SDK's RewardVideoCallback: the host hands it in.
package com.sp.sdk.core.callback;

public interface RewardVideoCallback {
    void onResult(int code, String msg);

    void onError(int code, String msg);

    void onAdClose(String msg);
}
