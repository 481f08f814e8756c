// Stand-in for the host SDK's LoginCallback: the host hands it in.
package com.sp.sdk.core.callback;

import com.sp.sdk.entity.LoginResult;

public interface LoginCallback {
    void onResult(LoginResult loginResult);
}
