// Stand-in for the host SDK's LoginResult: the login server's answer; both session getters give its one session id.
package com.sp.sdk.entity;

public class LoginResult {
    private int status;
    private String msg;
    private String sessionId;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getSession_id() {
        return sessionId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
