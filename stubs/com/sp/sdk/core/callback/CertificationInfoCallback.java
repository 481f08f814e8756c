// Stand-in for the host SDK's CertificationInfoCallback: the host hands it in.
package com.sp.sdk.core.callback;

public interface CertificationInfoCallback {
    void onResult(int type, int age, String msg);
}
