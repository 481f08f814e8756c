// Stand-in for the host SDK's ToastUtils: shows a real Android toast.
package com.sp.sdk.utils;

import android.app.Activity;
import android.widget.Toast;

public class ToastUtils {
    public static void clientToastLong(Activity activity, String msg) {
        Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
    }

    public static void clientToastShort(Activity activity, String msg) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }
}
