// Stand-in for Xiaomi's game-center SDK (sign-in, billing and exit dialog): a plain stand-in, not the real service.
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import java.util.UUID;

public class MiCommplatform {
    /** The one instance; a test may put a subclass of its own here. */
    public static MiCommplatform sInstance;
    private final String mUid = UUID.randomUUID().toString();
    private boolean mUserAgreed;

    public static MiCommplatform getInstance() {
        if (sInstance == null) {
            sInstance = new MiCommplatform();
        }
        return sInstance;
    }

    public void onUserAgreed(Activity activity) {
        mUserAgreed = true;
    }

    /** Signs the player in at once: code 0 with this device's uid and a new session. */
    public void miLogin(Activity activity, OnLoginProcessListener listener) {
        listener.finishLoginProcess(0, new MiAccountInfo(mUid, UUID.randomUUID().toString()));
    }

    /** Billing stand-in: the purchase is never paid; it answers -18004, cancelled. */
    public void miUniPay(Activity activity, MiBuyInfo buyInfo, OnPayProcessListener listener) {
        listener.finishPayProcess(-18004);
    }

    /** The exit dialog stand-in: the player confirms, 10001. */
    public void miAppExit(Activity activity, OnExitListner listener) {
        listener.onExit(10001);
    }
}
