// Stand-in for the host SDK's Constant: where the host keeps the logged-in session id.
package com.sp.sdk.logic;

public class Constant {
    public static String sessionId;
}
