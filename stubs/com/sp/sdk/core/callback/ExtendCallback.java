// Stand-in for the host SDK's ExtendCallback: the host hands it in.
package com.sp.sdk.core.callback;

public interface ExtendCallback {
}
