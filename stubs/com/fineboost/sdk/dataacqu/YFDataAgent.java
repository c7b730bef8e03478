// Stand-in for the data-collection SDK: flushData logs the records in place of its server.
package com.fineboost.sdk.dataacqu;

import android.content.Context;
import android.util.Log;

import com.fineboost.sdk.dataacqu.listener.AcquInitCallBack;
import com.fineboost.sdk.dataacqu.listener.RegionCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class YFDataAgent {

    private static final String TAG = "YFDataAgent";
    private static final List<JSONObject> queue = new ArrayList<>();
    private static final YFDataAgent agent = new YFDataAgent();
    private static boolean logSwitch;
    private static String loginAccount;

    public static void setLogSwitch(boolean on) {
        logSwitch = on;
    }

    public static void init(Context context, AcquInitCallBack callback) {
        if (context == null) callback.onInitFailed("no context");
        else callback.onInitSuccess();
    }

    public static YFDataAgent sharedInstance(String appId) {
        return agent;
    }

    public static void setLoginAccount(String account, String platform) {
        loginAccount = account;
    }

    public static void flushData() {
        for (JSONObject record : queue) Log.i(TAG, "sent " + record);
        queue.clear();
    }

    public static void getRegion(RegionCallback callback) {
        String country = Locale.getDefault().getCountry();
        if (country.isEmpty()) callback.onRegFailed("no country in locale " + Locale.getDefault());
        else callback.onRegSuccess(country);
    }

    public void event(String name, String properties) {
        record("event", name, properties);
    }

    public void userSetOnce(String properties) {
        record("user_setOnce", null, properties);
    }

    public void userSet(String properties) {
        record("user_set", null, properties);
    }

    public void userAdd(String properties) {
        record("user_add", null, properties);
    }

    private static void record(String type, String name, String properties) {
        try {
            JSONObject record = new JSONObject().put("type", type).put("event", name)
                    .put("account", loginAccount).put("properties", new JSONObject(properties));
            queue.add(record);
            if (logSwitch) Log.d(TAG, "queued " + record);
        } catch (JSONException e) {
            Log.e(TAG, "dropped " + type + ": " + e.getMessage());
        }
    }
}
