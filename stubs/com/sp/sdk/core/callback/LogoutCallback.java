// Stand-in for the host SDK's LogoutCallback: the host hands it in.
package com.sp.sdk.core.callback;

public interface LogoutCallback {
    void onResult();
}
