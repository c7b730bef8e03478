// Stand-in for the remote-config SDK: init fetches the app's files/remote_config.json.
package com.fineboost.sdk.cconfig;

import android.content.Context;
import android.util.Log;

import com.fineboost.sdk.cconfig.listener.ABTestConfigChangedListener;
import com.fineboost.sdk.cconfig.listener.ConfigStatusChangedListener;
import com.fineboost.sdk.cconfig.listener.OptConfigChangedListener;

import org.json.JSONObject;

import java.io.File;
import java.nio.file.Files;

public class YFRemoteConfig {

    private static final YFRemoteConfig instance = new YFRemoteConfig();
    private boolean autoUpdate = true;
    private boolean abTest;
    private JSONObject fetched;
    private JSONObject active = new JSONObject();
    private OptConfigChangedListener optListener;
    private ConfigStatusChangedListener configListener;
    private ABTestConfigChangedListener abTestListener;

    public static YFRemoteConfig getInstance() {
        return instance;
    }

    public void setConfigSettings(RemoteConfigSettings settings) {
        autoUpdate = settings.autoUpdate;
    }

    public void setOptConfigChangedListener(OptConfigChangedListener listener) {
        optListener = listener;
    }

    public void setOnNewConfigfecthed(ConfigStatusChangedListener listener) {
        configListener = listener;
    }

    public void setABTestEnble(boolean enabled) {
        abTest = enabled;
    }

    public void setABTestOnNewConfigfecthed(ABTestConfigChangedListener listener) {
        abTestListener = listener;
    }

    public void init(Context context) {
        try {
            fetched = new JSONObject(Files.readString(new File(context.getFilesDir(), "remote_config.json").toPath()));
        } catch (Exception e) {
            Log.e("YFRemoteConfig", "fetch failed: " + e);
            return;
        }
        if (autoUpdate) activeFetchConfig();
        if (configListener != null) configListener.onFetchComplete();
    }

    public void activeFetchConfig() {
        if (fetched == null) return;
        active = fetched;
        fetched = null;
        if (configListener != null) configListener.onActiveComplete();
        if (optListener != null) optListener.onActiveComplete();
        if (abTest && abTestListener != null) abTestListener.onActiveComplete();
    }

    public String getConfigValue(String key) {
        return active.optString(key, "");
    }

    public int getABTestValue(String key, int defaultValue) {
        return abTest ? active.optInt(key, defaultValue) : defaultValue;
    }
}
