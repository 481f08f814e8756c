// Stand-in for the host SDK's MasterAPI: plays the host's login and order server on this machine.
package com.sp.sdk.core;

import com.sp.sdk.core.callback.LoginCallback;
import com.sp.sdk.core.callback.PayCallback;
import com.sp.sdk.entity.AdConfig;
import com.sp.sdk.entity.CPParams;
import com.sp.sdk.entity.LoginResult;
import com.sp.sdk.entity.PayOrder;

import java.util.UUID;

public class MasterAPI {
    /** The one instance; a test may put a subclass of its own here. */
    public static MasterAPI sInstance;
    public boolean isRealAuth;
    private PayOrder mPayOrder;

    public static MasterAPI getInstance() {
        if (sInstance == null) {
            sInstance = new MasterAPI();
        }
        return sInstance;
    }

    /** Status 1 with a new session id when appId, uid and session are all given, else status 0. */
    public void platformLogin(CPParams params, LoginCallback callback) {
        LoginResult result = new LoginResult();
        for (String key : new String[]{"appId", "uid", "session"}) {
            String value = params.get(key);
            if (value == null || value.isEmpty()) {
                result.setStatus(0);
                result.setMsg("登录验证失败: 缺少 " + key);
                callback.onResult(result);
                return;
            }
        }
        result.setStatus(1);
        result.setMsg("登录成功");
        result.setSessionId(UUID.randomUUID().toString());
        callback.onResult(result);
    }

    /** Status 7 with a new order priced from the game config under payCode; status 0 without login or price. */
    public void channelPayOrder(String serverId, String roleId, String payName, String payCode, String roleName,
                                String sessionId, PayCallback callback) {
        Object price = MainSDK.getGameConfig().get(payCode);
        if (sessionId == null || sessionId.isEmpty() || price == null) {
            PayOrder refused = new PayOrder(null, null, null);
            refused.setStatus(0);
            refused.setMsg(price == null ? "下单失败: 没有计费点 " + payCode : "下单失败: 请先登录");
            callback.onResult(refused);
            return;
        }
        mPayOrder = new PayOrder(UUID.randomUUID().toString().replace("-", ""), price.toString(),
                serverId + "|" + roleId);
        mPayOrder.setStatus(7);
        mPayOrder.setMsg("下单成功: " + payName);
        callback.onResult(mPayOrder);
    }

    public PayOrder getPayOrder() {
        return mPayOrder;
    }

    /** The server's ad config; this stand-in has none, so its configs are null. */
    public AdConfig getAdConfig() {
        return new AdConfig(null);
    }
}
