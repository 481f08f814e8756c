/*
 * Runs the channel plug-in once through the full host flow, so every callback's answer can be read
 * on the console instead of being asserted. It writes the static game config that the plug-in
 * reads, then calls the plug-in in the order a host would: create, listeners, login, role data,
 * pay, reward video, certification, resume, logout and exit. The order matters. Pay needs the
 * session id that login stores, and exit comes last because the plug-in asks for the process to be
 * killed there.
 */
package com.sp.channel;

import android.app.Activity;

import com.sp.sdk.core.MainSDK;
import com.sp.sdk.core.callback.RewardVideoCallback;
import com.sp.sdk.entity.ConfigParams;
import com.sp.sdk.entity.GameData;
import com.sp.sdk.master.IChannelAPI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/**
 * The start: plays the host under Robolectric. It fills the game config, loads the plug-in as
 * IChannelAPI and calls each job, printing what every callback receives.
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {
    @Test
    public void run() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // This map is static and shared, so these keys stay visible to every later call. The
        // lowercase "appid" is the value login sends to the host server. Both spellings are set so
        // that either lookup finds a value.
        Map<String, Object> config = MainSDK.getGameConfig();
        config.put("CP_NAME", "demo_cp");
        config.put("appid", "demo_mi_appid");
        config.put("appId", "demo_mi_appid");
        config.put("appName", "示例游戏");
        config.put("POS_ID", "demo_reward_pos");
        // This is the price for the pay code "gem_60" used below. It reaches the pay callback as
        // money "6.0".
        config.put("gem_60", "6.0");

        IChannelAPI channel = new SPChannelAPI();
        // A null Bundle stands for a fresh start. The init callback prints code 1 when setup
        // succeeds.
        channel.onCreate(activity, null, new ConfigParams(), (code, msg) -> System.out.println("init: " + code + " " + msg));
        channel.setLogoutListener(() -> System.out.println("logout: 游戏收到退出登录"));
        // The stub platform signs in at once, so the session is stored before pay runs. Without
        // it, the host server refuses the order with "请先登录".
        channel.login(result -> System.out.println("login: status " + result.getStatus() + " " + result.getMsg()
                + " session " + result.getSessionId()));
        GameData gameData = new GameData();
        gameData.setRoleName("勇者");
        channel.setGameData(gameData);
        // The stub billing always answers -18004, so this prints status 404 with a cancel message
        // and the server's order id.
        channel.pay("s1", "role_1", "60钻石", "gem_60", order -> System.out.println("pay: status " + order.getStatus()
                + " " + order.getMsg() + " order " + order.getOrderid() + " money " + order.getMoney()));
        // The stub ad plays straight through, so reward prints before close and no error is
        // printed.
        channel.getRewardVideo(new RewardVideoCallback() {
            public void onResult(int code, String msg) {
                System.out.println("rewardVideo reward: " + code + " " + msg);
            }

            public void onError(int code, String msg) {
                System.out.println("rewardVideo error: " + code + " " + msg);
            }

            public void onAdClose(String msg) {
                System.out.println("rewardVideo close: " + msg);
            }
        });
        channel.getCertificationInfo((type, age, msg) -> System.out.println("certification: " + type + " " + age + " " + msg));
        // Later platform calls use the activity passed here.
        channel.onResume(activity);
        channel.logout();
        // The stub exit dialog confirms at once and the plug-in then kills the process, so nothing
        // can follow this call.
        channel.exit((code, msg) -> System.out.println("exit: " + code + " " + msg));
    }
}
