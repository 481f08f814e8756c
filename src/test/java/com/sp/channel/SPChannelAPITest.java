/*
 * Checks what the channel plug-in reports back to the host by running it under Robolectric against
 * the stub game-center, ad and host-server classes. Each test starts from setUp, which resets the
 * singletons and the static game config and then runs onCreate. That is why events always begins
 * with the init entry and most checks start at index 1. Tests that need other sign-in or billing
 * codes put ScriptedPlatform into MiCommplatform.sInstance before the plug-in asks for the
 * platform. Callback arguments are flattened into strings so a whole answer, including order id
 * and money, compares in one assert.
 */
package com.sp.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Process;
import android.widget.Toast;

import com.sp.sdk.core.MainSDK;
import com.sp.sdk.core.MasterAPI;
import com.sp.sdk.core.callback.RewardVideoCallback;
import com.sp.sdk.entity.AdConfig;
import com.sp.sdk.entity.ConfigParams;
import com.sp.sdk.entity.GameData;
import com.sp.sdk.entity.LoginResult;
import com.sp.sdk.logic.Constant;
import com.sp.sdk.master.IChannelAPI;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SPChannelAPITest {
    /**
     * One string per callback, in arrival order. Index 0 is always the init entry from setUp.
     */
    private final List<String> events = new ArrayList<>();
    /**
     * Holds the LoginResults as the game receives them. A login the plug-in shows as a toast adds
     * nothing here.
     */
    private final List<LoginResult> logins = new ArrayList<>();
    private Activity activity;
    private IChannelAPI channel;

    /** The test's own game-center answers: sign-in and billing with codes the test picks. */
    private static class ScriptedPlatform extends MiCommplatform {
        /**
         * Zero hands sign-in to the stub's own login. Any other value is reported as that failure
         * code.
         */
        int loginCode;
        int payCode;
        /**
         * Recorded so a test can check which activity the plug-in used for sign-in.
         */
        Activity loginActivity;
        MiBuyInfo buyInfo;

        @Override
        public void miLogin(Activity activity, OnLoginProcessListener listener) {
            loginActivity = activity;
            // Zero keeps the stub's uid and new session, so the host server still gets everything
            // it needs. Other codes come back with a null account.
            if (loginCode == 0) {
                super.miLogin(activity, listener);
            } else {
                listener.finishLoginProcess(loginCode, null);
            }
        }

        @Override
        public void miUniPay(Activity activity, MiBuyInfo buyInfo, OnPayProcessListener listener) {
            this.buyInfo = buyInfo;
            // This answers at once with payCode and never calls super, so the stub's fixed -18004
            // is skipped. The default 0 is the code paidPurchaseSucceeds expects to become status
            // 1.
            listener.finishPayProcess(payCode);
        }
    }

    @Before
    public void setUp() {
        // The singletons, session and config are static and outlive a test. Clearing them keeps a
        // scripted platform, a MasterAPI subclass or a stored session from leaking into the next
        // test.
        MasterAPI.sInstance = null;
        MiCommplatform.sInstance = null;
        Constant.sessionId = null;
        Map<String, Object> config = MainSDK.getGameConfig();
        config.clear();
        config.put("CP_NAME", "cp");
        // Login sends this value to the host server as appId. loginServerRefusalIsToastedLong
        // removes it to get "缺少 appId".
        config.put("appid", "mi_app");
        config.put("appId", "mi_app");
        config.put("appName", "game");
        config.put("POS_ID", "local_pos");
        // The price for pay code "gem". An order carries it as money "12.99", and the billing
        // request carries it as amount 12.
        config.put("gem", "12.99");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        channel = new SPChannelAPI();
        // This runs before every test, so events starts as "init 1 初始化成功".
        channel.onCreate(activity, null, new ConfigParams(), (code, msg) -> events.add("init " + code + " " + msg));
    }

    private ScriptedPlatform scriptedPlatform() {
        ScriptedPlatform platform = new ScriptedPlatform();
        // This must happen before the plug-in calls MiCommplatform.getInstance, which returns
        // sInstance whenever it is set.
        MiCommplatform.sInstance = platform;
        return platform;
    }

    private void loginWithRole() {
        // Login comes first so Constant.sessionId holds a session. channelPayOrder refuses an
        // order without one.
        channel.login(logins::add);
        GameData gameData = new GameData();
        gameData.setRoleName("role");
        channel.setGameData(gameData);
    }

    private void pay() {
        // "gem" must be a config key, or the host server refuses the order with "没有计费点".
        channel.pay("s1", "r1", "gems", "gem", order -> events.add("pay " + order.getStatus() + " " + order.getMsg()
                + " " + order.getOrderid() + " " + order.getMoney()));
    }

    private RewardVideoCallback rewardRecorder() {
        return new RewardVideoCallback() {
            public void onResult(int code, String msg) {
                events.add("reward " + code + " " + msg);
            }

            public void onError(int code, String msg) {
                events.add("error " + code + " " + msg);
            }

            public void onAdClose(String msg) {
                events.add("close " + msg);
            }
        };
    }

    @Test
    public void onCreateReportsInit() {
        assertEquals(Arrays.asList("init 1 初始化成功"), events);
    }

    @Test
    public void loginPassesServerResultAndKeepsSession() {
        channel.login(logins::add);
        assertEquals(1, logins.size());
        assertEquals(1, logins.get(0).getStatus());
        // The session handed to the game must be the same one kept in Constant for later orders.
        assertNotNull(Constant.sessionId);
        assertEquals(logins.get(0).getSessionId(), Constant.sessionId);
        assertTrue(MasterAPI.getInstance().isRealAuth);
    }

    @Test
    public void signInFailureCodesReachGameAs404() {
        ScriptedPlatform platform = scriptedPlatform();
        // Every code must reach the game as status 404. The message depends on the code: -12 gives
        // cancel, -102 gives failure, -18006 gives its own text, and -7 falls back to the general
        // failure text.
        int[] codes = {-12, -102, -18006, -7};
        String[] messages = {"取消登录 错误码: -12", "登录失败 错误码: -102", "登录操作 错误码: -18006", "登录失败 错误码: -7"};
        for (int i = 0; i < codes.length; i++) {
            platform.loginCode = codes[i];
            channel.login(logins::add);
            // get(i) only lines up if each attempt adds exactly one result. The size check after
            // the loop rules out extra calls.
            assertEquals(404, logins.get(i).getStatus());
            assertEquals(messages[i], logins.get(i).getMsg());
        }
        assertEquals(codes.length, logins.size());
    }

    @Test
    public void loginServerRefusalIsToastedLong() {
        // Only the lowercase key is removed and "appId" stays, which shows login reads "appid".
        MainSDK.getGameConfig().remove("appid");
        channel.login(logins::add);
        // A status-0 answer goes to the player as a long toast carrying the server's message,
        // never to the game's callback.
        assertTrue(logins.isEmpty());
        assertEquals("登录验证失败: 缺少 appId", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
    }

    @Test
    public void logoutReachesStoredListener() {
        channel.setLogoutListener(() -> events.add("logout"));
        channel.logout();
        assertEquals("logout", events.get(events.size() - 1));
    }

    @Test
    public void unpaidPurchaseReportsCancelOnServerOrder() {
        loginWithRole();
        pay();
        // getPayOrder holds the order made with status 7. Because events.get(1) is the cancel,
        // that intermediate status is never forwarded. Billing code -18004 then arrives as 404
        // with the same order id and money.
        String orderId = MasterAPI.getInstance().getPayOrder().getOrderid();
        assertEquals("pay 404 取消购买 错误码:-18004 " + orderId + " 12.99", events.get(1));
    }

    @Test
    public void paidPurchaseSucceedsAndSilentCodeSendsNothing() {
        ScriptedPlatform platform = scriptedPlatform();
        loginWithRole();
        pay();
        String orderId = MasterAPI.getInstance().getPayOrder().getOrderid();
        assertEquals("pay 1 支付成功 " + orderId + " 12.99", events.get(1));
        assertEquals(orderId, platform.buyInfo.getCpOrderId());
        // The price 12.99 arrives as 12, so the fraction is dropped. One item is bought.
        assertEquals(12, platform.buyInfo.getAmount());
        assertEquals(1, platform.buyInfo.getCount());

        // Code -18006 must reach the game as nothing. events stays at init plus the first pay,
        // even though the host server made a second order.
        platform.payCode = -18006;
        pay();
        assertEquals(2, events.size());
    }

    @Test
    public void payBeforeLoginIsToastedShort() {
        // Role data is set but nobody logged in, so the session is null. The refusal "下单失败: 请先登录"
        // becomes a short toast, unlike the long toast for a login refusal, and the pay callback
        // is never called.
        channel.setGameData(new GameData());
        pay();
        assertEquals(1, events.size());
        assertEquals("下单失败: 请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());
    }

    @Test
    public void watchedRewardVideoRewardsAndCloses() {
        channel.getRewardVideo(rewardRecorder());
        // The stub ad reports shown, complete, reward and closed. The game should get only a
        // reward with code 0 and then a close.
        assertEquals(Arrays.asList("reward 0 视频观看完成", "close 广告页面已关闭"), events.subList(1, events.size()));
    }

    @Test
    public void rewardVideoWithoutPositionFailsToLoad() {
        // With POS_ID gone and the default MasterAPI's ad configs null, there is no position. The
        // loader fails with -200, which the game sees as -1 with a "视频加载失败:" prefix and no close.
        MainSDK.getGameConfig().remove("POS_ID");
        channel.getRewardVideo(rewardRecorder());
        assertEquals(2, events.size());
        assertTrue(events.get(1).startsWith("error -1 视频加载失败:"));
    }

    @Test
    public void rewardVideoUsesServerPositionOverPosId() {
        MainSDK.getGameConfig().remove("POS_ID");
        // This is swapped in after setUp's onCreate. A pass therefore shows the position is looked
        // up when the video is requested, and the server's value is used when present.
        MasterAPI.sInstance = new MasterAPI() {
            @Override
            public AdConfig getAdConfig() {
                return new AdConfig(new AdConfig.Configs("server_pos"));
            }
        };
        channel.getRewardVideo(rewardRecorder());
        assertEquals("reward 0 视频观看完成", events.get(1));
    }

    @Test
    public void exitTellsGameAndConfirmedExitKillsProcess() {
        // The stub dialog answers 10001 (confirmed) at once. The game should then get 404 "取消退出"
        // and the process should be killed, which ShadowProcess records instead of ending the JVM.
        channel.exit((code, msg) -> events.add("exit " + code + " " + msg));
        assertEquals("exit 404 取消退出", events.get(1));
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void certificationInfoAnswersAdult() {
        // No platform call is involved: the game always gets type 11, age 18.
        channel.getCertificationInfo((type, age, msg) -> events.add("cert " + type + " " + age + " " + msg));
        assertEquals("cert 11 18 已成年", events.get(1));
    }

    @Test
    public void lifecycleHookSetsActivityForLaterCalls() {
        ScriptedPlatform platform = scriptedPlatform();
        Activity second = Robolectric.buildActivity(Activity.class).setup().get();
        // The activity from onResume replaces the one from onCreate. second can reach miLogin only
        // that way.
        channel.onResume(second);
        channel.login(logins::add);
        assertSame(second, platform.loginActivity);
    }
}
