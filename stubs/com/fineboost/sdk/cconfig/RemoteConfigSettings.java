// Stand-in for the remote-config SDK's settings.
package com.fineboost.sdk.cconfig;

public class RemoteConfigSettings {

    boolean autoUpdate = true;

    public static class Builder {

        private final RemoteConfigSettings settings = new RemoteConfigSettings();

        public Builder setAutoUpdateModeEnabled(boolean enabled) {
            settings.autoUpdate = enabled;
            return this;
        }

        public RemoteConfigSettings build() {
            return settings;
        }
    }
}
