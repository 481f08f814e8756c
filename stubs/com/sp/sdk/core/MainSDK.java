// Stand-in for the host SDK's MainSDK: holds the game's config, which the host fills.
package com.sp.sdk.core;

import java.util.HashMap;
import java.util.Map;

public class MainSDK {
    private static final Map<String, Object> sGameConfig = new HashMap<>();

    public static Map<String, Object> getGameConfig() {
        return sGameConfig;
    }
}
