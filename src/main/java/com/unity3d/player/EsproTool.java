/*
 * Connects the game to a data-collection agent and a remote-config service. InitSdk must run
 * first: it keeps the activity, starts the data agent, whose success callback sets the shared
 * yfDataAgent, and registers remote-config listeners with auto-update off, so fetched configs are
 * activated by hand. It then turns on A/B testing and initialises remote config. The other methods
 * pass events, user properties, login, flush and region requests to the data agent, and
 * GetRemoteConfig reads res_configs_<id> values.
 */
package com.unity3d.player;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.fineboost.sdk.cconfig.RemoteConfigSettings;
import com.fineboost.sdk.cconfig.YFRemoteConfig;
import com.fineboost.sdk.cconfig.abtest.utils.ABLog;
import com.fineboost.sdk.cconfig.listener.ABTestConfigChangedListener;
import com.fineboost.sdk.cconfig.listener.ConfigStatusChangedListener;
import com.fineboost.sdk.cconfig.listener.OptConfigChangedListener;
import com.fineboost.sdk.dataacqu.YFDataAgent;
import com.fineboost.sdk.dataacqu.listener.AcquInitCallBack;
import com.fineboost.sdk.dataacqu.listener.RegionCallback;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class EsproTool {

    private  static String TAG = "---EsproTool";

    /**
     * Static, so every instance shares it. It stays null until the data agent reports a successful
     * init.
     */
    public static YFDataAgent yfDataAgent;

    /**
     * Set by InitSdk; EasProUserUpdate needs it for the package lookup.
     */
    private Activity mActivity;

    public void InitSdk(Activity activity) {

        mActivity = activity;

        Log.e(TAG, "EsproTool");

        //数据收集
        YFDataAgent.setLogSwitch(true);
        YFDataAgent.init(mActivity.getApplication(), new AcquInitCallBack() {
            @Override
            public void onInitSuccess() {
                Log.d(">>> onInitSuccess","onInitSuccess");
                yfDataAgent = YFDataAgent.sharedInstance("YOUR_APP_ID");
            }

            @Override
            public void onInitFailed(String errorMsg) {
                Log.e(">>> onInitFailed",errorMsg);
            }
        });

        //在线参数
        YFRemoteConfig.getInstance().setOptConfigChangedListener(new OptConfigChangedListener() {
            @Override
            public void onActiveComplete() {
                Log.i("YFRemoteConfig", "运营参数已更新 可以开始使用");
            }
        });

        // With auto-update off, a fetched config takes effect only when onFetchComplete calls
        // activeFetchConfig.
        RemoteConfigSettings settings = new RemoteConfigSettings.Builder().setAutoUpdateModeEnabled(false).build();
        YFRemoteConfig.getInstance().setConfigSettings(settings);
        ConfigStatusChangedListener configStatusChangedListener = new ConfigStatusChangedListener() {
            @Override
            public void onFetchComplete() {
                Log.i("YFRemoteConfig", "手动激活成功onFetchComplete");
                // Activates the values just fetched, since nothing activates them automatically
                // with auto-update disabled.
                YFRemoteConfig.getInstance().activeFetchConfig();

            }
            @Override
            public void onActiveComplete() {
                Log.i("YFRemoteConfig", "在线参数配置有更新 onActiveComplete = ");
                // Logs keys res_configs_1 through res_configs_25 inclusive, the same key form
                // GetRemoteConfig reads.
                for (int i = 1; i <= 25; i++)
                    Log.i("YFRemoteConfig", "res_configs_" + i + "= " + YFRemoteConfig.getInstance()
                            .getConfigValue("res_configs_" + i));
            }
        };
        YFRemoteConfig.getInstance().setOnNewConfigfecthed(configStatusChangedListener);

        //ab测试
        YFRemoteConfig.getInstance().setABTestEnble(true);
        YFRemoteConfig.getInstance().setABTestOnNewConfigfecthed(new ABTestConfigChangedListener() {
            @Override
            public void onActiveComplete() {
                ABLog.d("当前ab测试实验变量有更新");
                ABLog.i("YFRemoteConfig" + "key= " + "abtest12" +
                        " value = " + YFRemoteConfig.getInstance().getABTestValue("abtest12", 1));
            }
        });
        // Runs only after every listener and setting above has been registered.
        YFRemoteConfig.getInstance().init(activity);
    }

    /**
     * Uses the shared agent, so it depends on the data agent's init having succeeded first.
     */
    public void EventData(String eventName, String properties) {
        yfDataAgent.event(eventName, properties);
    }

    public void EasProUserSetOnce(String properties) {
        yfDataAgent.userSetOnce(properties);
    }

    public void EasProUserUpdate(String properties) {
        // The empty branch sets the package's versionName as current_version; there a failed
        // package lookup skips the call entirely.
        if (properties.equals("")) {
            try {
                PackageInfo packageInfo = mActivity.getPackageManager().getPackageInfo(mActivity.getPackageName(), 0);
                Map<String, String> map = new HashMap<>();
                map.put("current_version", packageInfo.versionName);
                // For a versionName of 1.0.7 this sends {"current_version":"1.0.7"}.
                yfDataAgent.userSet(new JSONObject(map).toString());
            } catch (PackageManager.NameNotFoundException e) {
            }
        } else {
            // Any non-empty string goes to userSet unchanged. A null argument throws at the
            // equals("") check above.
            yfDataAgent.userSet(properties);
        }
    }

    public void EasProUserAdd(String properties) {
        yfDataAgent.userAdd(properties);
    }

    public void OnLoginData() {
        // Passes the fixed strings bid and platform, not values from the caller.
        YFDataAgent.setLoginAccount("bid", "platform");
    }

    public void FlushData() {
        YFDataAgent.flushData();
    }

    /**
     * The region code is only logged; nothing goes back to the caller.
     */
    public void GetReg() {
        //获取当前geo
        YFDataAgent.getRegion(new RegionCallback() {
            @Override
            public void onRegSuccess(String regCode) {
                Log.d(TAG,"获取geo成功:" + regCode);
            }

            @Override
            public void onRegFailed(String errorMsg) {
                Log.e(TAG, errorMsg);
            }
        });
    }

    //在线参数
    public String GetRemoteConfig(int id) {
        // For id 3 this reads key res_configs_3, then logs and returns the value unchanged.
        final String config = YFRemoteConfig.getInstance().getConfigValue("res_configs_"+id);
        Log.d(">>> TAG","GetRemoteConfig_"+id+":" + config);
        return config;
    }

}
