/*
 * Bridges the host SDK's IChannelAPI to the MiCommplatform game-center SDK for login, payment and
 * exit, and to the MiMoNewSdk mediation SDK for rewarded video ads. onCreate stores the activity,
 * config and init callback, reports success at once, and then starts the ad SDK. Every lifecycle
 * hook after that only refreshes mGameActivity, which all later calls use. Login passes the
 * platform uid and session to MasterAPI.platformLogin, and the session id it returns is kept for
 * pay. Pay first creates an order through MasterAPI and only then opens the platform payment UI,
 * while a rewarded video runs getRewardVideo, then load, then showAd.
 */
package com.sp.channel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.sp.sdk.core.MainSDK;
import com.sp.sdk.core.MasterAPI;
import com.sp.sdk.core.callback.AccLogoutCallback;
import com.sp.sdk.core.callback.CertificationInfoCallback;
import com.sp.sdk.core.callback.ExitListener;
import com.sp.sdk.core.callback.ExtendCallback;
import com.sp.sdk.core.callback.InitCallback;
import com.sp.sdk.core.callback.LoginCallback;
import com.sp.sdk.core.callback.LogoutCallback;
import com.sp.sdk.core.callback.PayCallback;
import com.sp.sdk.core.callback.RewardVideoCallback;
import com.sp.sdk.entity.CPParams;
import com.sp.sdk.entity.ConfigParams;
import com.sp.sdk.entity.GameData;
import com.sp.sdk.entity.LoginResult;
import com.sp.sdk.entity.PayOrder;
import com.sp.sdk.logic.Constant;
import com.sp.sdk.master.IChannelAPI;
import com.sp.sdk.utils.ToastUtils;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 渠道接入实现方法类
 */
public class SPChannelAPI implements IChannelAPI {
    /**
     * Activity used by every SDK call; onCreate and each lifecycle hook overwrite it, so it always
     * holds the activity most recently handed in.
     */
    private Activity mGameActivity;
    private LogoutCallback mChLogoutCallback;
    private LoginCallback mChLoginCallback;
    private PayCallback mChPayCallback;
    private InitCallback mChInitCallback;
    /**
     * Created on the first login and reused afterwards; it reads mChLoginCallback when a result
     * arrives, so the callback from the latest login call receives it.
     */
    private OnLoginProcessListener mOnLoginProcessListener;
    /**
     * Role data from setGameData; pay reads its role name, so setGameData must run before pay or
     * pay throws a NullPointerException.
     */
    private GameData mXGameData;
    private ConfigParams mConfigParams;
    private boolean isChannelInit = false;
    /**
     * Session id from the platformLogin reply, later passed to channelPayOrder; it stays null
     * until a login has reached that server callback.
     */
    private String sessionId;
    private static final String TAG = "xiaomi_mimo";
    private static final int RES_CODE = 1552;
    private Map<String, Long> mOrderCache = new HashMap<>();
    /**
     * One callback for the current rewarded-video request; each getRewardVideo call replaces it,
     * so only the latest caller hears load, play, close and reward events.
     */
    private RewardVideoCallback mRewardVideoCallback;
    /**
     * Ad from the last successful load; showAd plays whatever is stored here, and every successful
     * load replaces it.
     */
    private MMRewardVideoAd rewardVideoAd;

    /**
     * The init callback is told of success before the user-agreement call and the ad SDK init run,
     * so that result never reflects whether they succeed; the callback must not be null.
     */
    public void onCreate(Activity activity, Bundle savedInstanceState, ConfigParams paramsCache, InitCallback callback) {
        mGameActivity = activity;
        mConfigParams = paramsCache;
        mChInitCallback = callback;
        mChInitCallback.onResult(1, "初始化成功");
        MiCommplatform.getInstance().onUserAgreed(mGameActivity);
        initMiMoAdSdk();
    }

    public void login(LoginCallback callback) {

        // 设置登录回调
        mChLoginCallback = callback;

        try {
            // User agreement is signalled again before each miLogin, as well as once in onCreate.
            MiCommplatform.getInstance().onUserAgreed(mGameActivity);


            if (mOnLoginProcessListener == null) {
                mOnLoginProcessListener = new OnLoginProcessListener() {
                    public void finishLoginProcess(int code, MiAccountInfo accountInfo) {
                        // Every non-zero code becomes a LoginResult with status 404 and the code
                        // in its message, so -12 gives "取消登录 错误码: -12"; only code 0 goes on to
                        // server verification.
                        switch (code) {
                            case -12: {
                                // 取消登录

                                LoginResult loginResult = new LoginResult();
                                loginResult.setStatus(404);
                                loginResult.setMsg("取消登录 错误码: " + code);
                                if (mChLoginCallback != null) {
                                    mChLoginCallback.onResult(loginResult);
                                }
                                break;
                            }
                            case -102: {
                                // 登录失败

                                LoginResult loginResult = new LoginResult();
                                loginResult.setStatus(404);
                                loginResult.setMsg("登录失败 错误码: " + code);
                                if (mChLoginCallback != null) {
                                    mChLoginCallback.onResult(loginResult);
                                }
                                break;
                            }
                            case -18006: {
                                LoginResult loginResult = new LoginResult();
                                loginResult.setStatus(404);
                                loginResult.setMsg("登录操作 错误码: " + code);
                                if (mChLoginCallback != null) {
                                    mChLoginCallback.onResult(loginResult);
                                }
                                break;
                            }
                            // 登录成功。
                            case 0: {
                                // 把uid和sessionId传给服务器进行验证
                                mGameActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        String uid = accountInfo.getUid();
                                        String sessionId = accountInfo.getSessionId();
                                        CPParams params = new CPParams((String) MainSDK.getGameConfig().get("CP_NAME"));
                                        // 上传小米渠道对应的appid
                                        params.put("appId", (String) MainSDK.getGameConfig().get("appid"));
                                        params.put("session", sessionId);
                                        params.put("uid", uid);
                                        MasterAPI.getInstance().platformLogin(params, new LoginCallback() {
                                            @Override
                                            public void onResult(LoginResult loginResult) {
                                                // isRealAuth is set to true for every server reply,
                                                // whether or not the login succeeded.
                                                MasterAPI.getInstance().isRealAuth = true;

                                                // Two getters feed two session stores: getSession_id
                                                // fills this class's field, which pay later uses,
                                                // and getSessionId fills Constant.sessionId.
                                                SPChannelAPI.this.sessionId = loginResult.getSession_id();
                                                Constant.sessionId = loginResult.getSessionId();
                                                // Only status 1 reaches the game's login callback;
                                                // any other status is shown as a long toast and the
                                                // callback is never called for that attempt.
                                                if (loginResult.getStatus() == 1) {
                                                    if (mChLoginCallback != null) {
                                                        mChLoginCallback.onResult(loginResult);
                                                    }
                                                } else {
                                                    ToastUtils.clientToastLong(mGameActivity, "" + loginResult.getMsg());
                                                }
                                            }
                                        });
                                    }
                                });

                                break;
                            }
                            default:
                                // 登录失败
                                LoginResult loginResult = new LoginResult();
                                loginResult.setStatus(404);
                                loginResult.setMsg("登录失败 错误码: " + code);
                                if (mChLoginCallback != null) {
                                    mChLoginCallback.onResult(loginResult);
                                }
                                break;
                        }
                    }
                };

            }
            // Any exception from setup or miLogin is only printed, and the login callback is not
            // called in that case.
            MiCommplatform.getInstance().miLogin(mGameActivity, mOnLoginProcessListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 通知退出登录
     */
    public void logout() {
        // Only relays to the callback stored by setLogoutListener; nothing is sent to the platform
        // SDK.
        if (mChLogoutCallback != null) {
            mChLogoutCallback.onResult();
        }
    }

    /**
     * Payment runs in two steps: channelPayOrder creates the order with the server, using the role
     * name and the stored session id. Only when that reply has status 7 is miUniPay opened with
     * the returned order id, extend info and amount.
     */
    public void pay(final String serverId, final String roleId, final String payName, final String payCode, PayCallback callback) {
        mChPayCallback = callback;
        MasterAPI.getInstance().channelPayOrder(serverId, roleId, payName, payCode, mXGameData.getRoleName(), sessionId, new PayCallback() {
            @Override
            public void onResult(PayOrder payOrder) {
                if (payOrder.getStatus() == 7) {
                    // The money string is parsed as a double and cut toward zero, so "6.0" gives 6
                    // and "12.99" gives 12; a non-numeric string throws NumberFormatException
                    // inside this callback.
                    int money = (int) Double.parseDouble(payOrder.getMoney());
                    MiBuyInfo miBuyInfo = new MiBuyInfo();
                    miBuyInfo.setCpOrderId(payOrder.getOrderid());
                    miBuyInfo.setCpUserInfo(payOrder.getExtendInfo());
                    miBuyInfo.setAmount(money);
                    // The count is always one, because the amount above already carries the full
                    // order price.
                    miBuyInfo.setCount(1);
                    MiCommplatform.getInstance().miUniPay(mGameActivity, miBuyInfo, new OnPayProcessListener() {
                        public void finishPayProcess(int code) {
                            // Results are built on MasterAPI.getPayOrder() rather than the order
                            // passed in above. Code 0 gives status 1, -18006 sends nothing at all,
                            // and every other code gives status 404 with the code in the message.
                            switch (code) {
                                case 0: {
                                    // 支付订单提交成功
                                    if (mChPayCallback != null) {
                                        PayOrder payOrder = MasterAPI.getInstance().getPayOrder();
                                        payOrder.setStatus(1);
                                        payOrder.setMsg("支付成功");
                                        mChPayCallback.onResult(payOrder);
                                    }
                                    break;
                                }
                                case -18006: {
                                    // 不回调
                                    break;
                                }
                                case -18004: {
                                    // 取消支付
                                    if (mChPayCallback != null) {
                                        PayOrder payOrder = MasterAPI.getInstance().getPayOrder();
                                        payOrder.setStatus(404);
                                        payOrder.setMsg("取消购买 错误码:" + code);
                                        mChPayCallback.onResult(payOrder);
                                    }
                                    break;
                                }
                                case -18003:
                                    if (mChPayCallback != null) {
                                        PayOrder payOrder = MasterAPI.getInstance().getPayOrder();
                                        payOrder.setStatus(404);
                                        payOrder.setMsg("购买失败 错误码:" + code);
                                        mChPayCallback.onResult(payOrder);
                                    }
                                    break;
                                default:
                                    if (mChPayCallback != null) {
                                        PayOrder payOrder = MasterAPI.getInstance().getPayOrder();
                                        payOrder.setStatus(404);
                                        payOrder.setMsg("购买失败 错误码:" + code);
                                        mChPayCallback.onResult(payOrder);
                                    }
                                    break;
                            }
                        }

                    });

                } else {
                    // Any order status other than 7 is shown as a short toast, and the pay
                    // callback is never called.
                    ToastUtils.clientToastShort(mGameActivity, "" + payOrder.getMsg());
                }
            }
        });
    }

    public void setLogoutListener(LogoutCallback callback) {
        mChLogoutCallback = callback;
    }

    public void setAccLogoutListener(AccLogoutCallback callback) {

    }

    public void accountLogout() {

    }

    public void setGameData(GameData gameData) {
        mXGameData = gameData;
    }


    /**
     * Like every lifecycle hook below, this only refreshes mGameActivity so later SDK calls use
     * the current activity; the codes and intent are ignored.
     */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent intent) {
        mGameActivity = activity;
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        mGameActivity = activity;
    }

    /**
     * Answers at once with the fixed values 11, 18 and "已成年" without asking any SDK; a null
     * callback is skipped.
     */
    public void getCertificationInfo(CertificationInfoCallback callback) {
        if (callback != null) {
            callback.onResult(11, 18, "已成年");
        }
    }

    public void onStart(Activity activity) {
        mGameActivity = activity;
    }

    public void onResume(Activity activity) {
        mGameActivity = activity;
    }

    public void onPause(Activity activity) {
        mGameActivity = activity;
    }

    public void onStop(Activity activity) {
        mGameActivity = activity;
    }

    public void onRestart(Activity activity) {
        mGameActivity = activity;
    }

    public void onNewIntent(Activity activity, Intent intent) {
        mGameActivity = activity;
    }

    public void onBackPressed(Activity activity) {
        mGameActivity = activity;
    }

    public void onDestroy(Activity activity) {
        mGameActivity = activity;
    }

    /**
     * miAppExit is started with the current activity, and the game's ExitListener is then told
     * (404, "取消退出") straight away, without waiting for the exit dialog's result.
     */
    public void exit(ExitListener cpCallback) {
        Log.e("SPSDK", "调用小米的退出");
        MiCommplatform.getInstance().miAppExit(mGameActivity, new OnExitListner() {
            @Override
            public void onExit(int code) {
                // Only code 10001 ends the app, by killing its own process through its pid; any
                // other code does nothing here.
                if (code == 10001) {
                    //游戏来处理退出
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
            }
        });
        cpCallback.onExit(404, "取消退出");
    }


    public void getUnifiedAD() {

    }

    public void extendMethod(final Activity activity, String key, JSONObject data, ExtendCallback callback) {
    }

    /**
     * Reads appId and appName from the game config; the init result is only logged, so later ad
     * calls go ahead whether or not init succeeded.
     */
    private void initMiMoAdSdk() {
        String miAppid = (String) MainSDK.getGameConfig().get("appId");
        String miAppName = (String) MainSDK.getGameConfig().get("appName");
        MIMOAdSdkConfig sdkConfig = new MIMOAdSdkConfig.Builder()
                .setDebug(false) // 是否开启log
                .build();
        MiMoNewSdk.init(mGameActivity, miAppid, miAppName, sdkConfig, new IMediationConfigInitListener() {
            @Override
            public void onSuccess() {
                Log.d(TAG, "mediation config init success");
            }

            @Override
            public void onFailed(int code) {
                Log.d(TAG, "mediation config init failed");
            }
        });
    }


    // 全屏视频广告
    public void getFullScreenVideo() {
    }

    //信息流广告
    public void getDrawFeed() {
    }

    //banner广告的实现
    public void getBanner(int showType) {

    }


    //激励视频广告的实现
    public void getRewardVideo(RewardVideoCallback callback) {
        // The ad position comes from the reward_video entry of the server-side ad config when
        // getConfigs() is non-null, and otherwise from POS_ID in the local game config.
        this.mRewardVideoCallback = callback;
        String rewardPosId = "";
        if (MasterAPI.getInstance().getAdConfig().getConfigs() != null) {
            rewardPosId = MasterAPI.getInstance().getAdConfig().getConfigs().getReward_video();
        } else {
            rewardPosId = (String) MainSDK.getGameConfig().get("POS_ID");
        }
        // Loads with mGameActivity, so the activity most recently recorded by the lifecycle hooks
        // hosts the ad.
        load(mGameActivity, rewardPosId);
    }


    /**
     * Builds a portrait config of 1080 by 1920 with deeplinks on and a reward count of 5. It then
     * creates, initialises and loads a new MMAdRewardVideo on every call, and a successful load
     * shows the ad at once rather than keeping it for later.
     */
    public void load(Activity activity, String rewardPosId) {
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.imageHeight = 1920;
        adConfig.imageWidth = 1080;
        adConfig.viewWidth = 1080;
        adConfig.viewHeight = 1920;
        adConfig.rewardCount = 5;
        // 设置激励视频跳转activity
        adConfig.setRewardVideoActivity(activity);

        MMAdRewardVideo mmAdRewardVideo = new MMAdRewardVideo(activity, rewardPosId);
        mmAdRewardVideo.onCreate();
        mmAdRewardVideo.load(adConfig, new MMAdRewardVideo.RewardVideoAdListener() {
            @Override
            public void onRewardVideoAdLoaded(MMRewardVideoAd mmRewardVideoAd) {
                // A null ad in the loaded callback counts as no fill and is reported through
                // onError with -1, the same code a load error uses.
                if (mmRewardVideoAd != null) {
                    rewardVideoAd = mmRewardVideoAd;
                    showAd(mGameActivity);
                } else {
                    Log.e(TAG, "广告请求成功，但无填充");
                    mRewardVideoCallback.onError(-1, "视频请求成功，但无填充广告");
                }
            }

            @Override
            public void onRewardVideoAdLoadError(MMAdError mmAdError) {
                Log.e(TAG, "广告加载失败" + mmAdError.toString());
                mRewardVideoCallback.onError(-1, "视频加载失败:" + mmAdError.toString());
            }
        });
    }


    /**
     * Returns quietly if no ad has been loaded. Otherwise it attaches the listener before calling
     * showAd, so this playback's events go to whichever RewardVideoCallback is stored at that
     * time.
     */
    public void showAd(Activity activity) {
        if (rewardVideoAd == null) return;
        rewardVideoAd.setInteractionListener(new MMRewardVideoAd.RewardVideoAdInteractionListener() {
            @Override
            public void onAdShown(MMRewardVideoAd mmRewardVideoAd) {
                Log.d(TAG, "广告展示: ");
            }

            @Override
            public void onAdClicked(MMRewardVideoAd mmRewardVideoAd) {
                Log.d(TAG, "广告点击: ");
            }

            @Override
            public void onAdError(MMRewardVideoAd mmRewardVideoAd, MMAdError mmAdError) {
                // Playback errors reach the game as onError(-1, ...) with the SDK's error message
                // appended.
                Log.d(TAG, "广告播放错误: " + mmAdError.errorMessage);
                mRewardVideoCallback.onError(-1, "视频播放出错:" + mmAdError.errorMessage);
            }

            @Override
            public void onAdVideoComplete(MMRewardVideoAd mmRewardVideoAd) {
                Log.d(TAG, "广告播放完成: ");
            }

            // Closing is reported separately from the reward, so a watched ad gives both onResult
            // and onAdClose, while a skipped ad gives only onAdClose.
            @Override
            public void onAdClosed(MMRewardVideoAd mmRewardVideoAd) {
                Log.d(TAG, "广告页面关闭: ");
                mRewardVideoCallback.onAdClose("广告页面已关闭");
            }

            // The reward reaches the game as onResult(0, "视频观看完成"); video completion and skips are
            // only logged.
            @Override
            public void onAdReward(MMRewardVideoAd mmRewardVideoAd, MMAdReward mmAdReward) {
                Log.d(TAG, "广告激励回调: ");
                mRewardVideoCallback.onResult(0, "视频观看完成");
            }

            @Override
            public void onAdVideoSkipped(MMRewardVideoAd mmRewardVideoAd) {
                Log.d(TAG, "广告跳过 ");
            }
        });
        rewardVideoAd.showAd(activity);
    }

}
