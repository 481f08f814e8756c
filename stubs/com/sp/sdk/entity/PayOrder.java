// Stand-in for the host SDK's PayOrder: an order made by the host's order server.
package com.sp.sdk.entity;

public class PayOrder {
    private int status;
    private String msg;
    private final String orderid;
    private final String money;
    private final String extendInfo;

    public PayOrder(String orderid, String money, String extendInfo) {
        this.orderid = orderid;
        this.money = money;
        this.extendInfo = extendInfo;
    }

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

    public String getOrderid() {
        return orderid;
    }

    public String getMoney() {
        return money;
    }

    public String getExtendInfo() {
        return extendInfo;
    }
}
