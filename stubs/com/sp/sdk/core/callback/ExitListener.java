// Stand-in for the host SDK's ExitListener: the host hands it in.
package com.sp.sdk.core.callback;

public interface ExitListener {
    void onExit(int code, String msg);
}
