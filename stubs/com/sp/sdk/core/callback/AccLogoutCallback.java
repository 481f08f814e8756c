// Stand-in for the host SDK's AccLogoutCallback: the host hands it in.
package com.sp.sdk.core.callback;

public interface AccLogoutCallback {
}
