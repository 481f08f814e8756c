// Stand-in for the host SDK's IChannelAPI: the interface by which the host loads and calls a channel plug-in.
package com.sp.sdk.master;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sp.sdk.core.callback.AccLogoutCallback;
import com.sp.sdk.core.callback.CertificationInfoCallback;
import com.sp.sdk.core.callback.ExitListener;
import com.sp.sdk.core.callback.ExtendCallback;
import com.sp.sdk.core.callback.InitCallback;
import com.sp.sdk.core.callback.LoginCallback;
import com.sp.sdk.core.callback.LogoutCallback;
import com.sp.sdk.core.callback.PayCallback;
import com.sp.sdk.core.callback.RewardVideoCallback;
import com.sp.sdk.entity.ConfigParams;
import com.sp.sdk.entity.GameData;

import org.json.JSONObject;

public interface IChannelAPI {
    void onCreate(Activity activity, Bundle savedInstanceState, ConfigParams paramsCache, InitCallback callback);

    void login(LoginCallback callback);

    void logout();

    void pay(String serverId, String roleId, String payName, String payCode, PayCallback callback);

    void setLogoutListener(LogoutCallback callback);

    void setAccLogoutListener(AccLogoutCallback callback);

    void accountLogout();

    void setGameData(GameData gameData);

    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent intent);

    void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults);

    void getCertificationInfo(CertificationInfoCallback callback);

    void onStart(Activity activity);

    void onResume(Activity activity);

    void onPause(Activity activity);

    void onStop(Activity activity);

    void onRestart(Activity activity);

    void onNewIntent(Activity activity, Intent intent);

    void onBackPressed(Activity activity);

    void onDestroy(Activity activity);

    void exit(ExitListener cpCallback);

    void getUnifiedAD();

    void extendMethod(Activity activity, String key, JSONObject data, ExtendCallback callback);

    void getFullScreenVideo();

    void getDrawFeed();

    void getBanner(int showType);

    void getRewardVideo(RewardVideoCallback callback);
}
