// Stand-in for the host SDK's ad config, as the host's server sends it.
package com.sp.sdk.entity;

public class AdConfig {
    private final Configs configs;

    public AdConfig(Configs configs) {
        this.configs = configs;
    }

    public Configs getConfigs() {
        return configs;
    }

    public static class Configs {
        private final String reward_video;

        public Configs(String reward_video) {
            this.reward_video = reward_video;
        }

        public String getReward_video() {
            return reward_video;
        }
    }
}
