// Stand-in for the host SDK's InitCallback: the host hands it in.
package com.sp.sdk.core.callback;

public interface InitCallback {
    void onResult(int code, String msg);
}
