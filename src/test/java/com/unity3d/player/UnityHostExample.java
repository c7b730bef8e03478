/*
 * Plays the Unity engine's part in one run: it builds a Robolectric Activity, publishes it as
 * UnityPlayer.currentActivity, writes a remote config file, then calls each data, config and
 * purchase entry point once. Nothing is asserted; ShadowLog is routed to System.out so the
 * plug-in's logs can be read by eye.
 */
package com.unity3d.player;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;

// Does the Unity engine's part: starts the plug-in and calls what the game's scripts call.
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {

    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UnityPlayer.currentActivity = activity;
        // Written before InitSdk because UnityPluginTest shows values from this file appear only
        // after an InitSdk call made once the file exists.
        Files.writeString(new File(activity.getFilesDir(), "remote_config.json").toPath(),
                "{\"res_configs_1\":\"gold\",\"res_configs_2\":40,\"abtest12\":2}");
        EsproTool tool = new EsproTool();
        tool.InitSdk(activity);
        tool.EventData("level_end", "{\"level\":3}");
        tool.OnLoginData();
        tool.EasProUserSetOnce("{\"day\":1}");
        // UnityPluginTest expects an empty string to still queue a user_set record, carrying only
        // current_version.
        tool.EasProUserUpdate("");
        tool.EasProUserUpdate("{\"coins\":9}");
        tool.EasProUserAdd("{\"games\":1}");
        tool.FlushData();
        tool.GetReg();
        System.out.println("GetRemoteConfig(1) = " + tool.GetRemoteConfig(1));
        new UnityTool().verifyPurchase("inapp", "coins_100", "token-1", 1L, "order-1", "", "", 15000L, "");
    }
}
