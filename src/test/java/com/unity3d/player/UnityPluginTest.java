/*
 * Checks the plug-in's entry points through the Android log. Each test calls EsproTool or
 * UnityTool on a Robolectric Activity, then compares the messages ShadowLog holds for one tag and
 * prefix. The config test writes files/remote_config.json, the data test flushes queued records,
 * the region test switches the default Locale, and the purchase test drives the verify listener by
 * reflection. JUnit builds a new instance for each test, so each test gets a fresh Activity and
 * EsproTool.
 */
package com.unity3d.player;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.yifants.sdk.purchase.GooglePurchase;
import com.yifants.sdk.purchase.VerifyPurchaseUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class UnityPluginTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final EsproTool tool = new EsproTool();

    /**
     * Keeps, in log order, the messages of one tag that start with prefix, with the prefix cut
     * off; for example, prefix "sent " turns "sent {...}" into "{...}", and an empty prefix keeps
     * every message whole.
     */
    private static List<String> logs(String tag, String prefix) {
        List<String> found = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
            if (item.msg.startsWith(prefix)) found.add(item.msg.substring(prefix.length()));
        return found;
    }

    @Test
    public void initSdkActivatesServedConfigByHand() throws Exception {
        tool.InitSdk(activity);
        // The first InitSdk runs with no config file, so the test expects no res_configs_3 line.
        assertEquals(List.of(), logs("YFRemoteConfig", "res_configs_3= "));
        Files.writeString(new File(activity.getFilesDir(), "remote_config.json").toPath(),
                "{\"res_configs_3\":\"x\",\"abtest12\":7}");
        // The second InitSdk, made after the file is written, is expected to log res_configs_3
        // once, as x, and the abtest12 value 7 under ABLog.
        tool.InitSdk(activity);
        assertEquals(List.of("x"), logs("YFRemoteConfig", "res_configs_3= "));
        assertEquals(List.of("7"), logs("ABLog", "YFRemoteConfigkey= abtest12 value = "));
        assertEquals("x", tool.GetRemoteConfig(3));
        // A key missing from the active config is expected to give the empty string, not null.
        assertEquals("", tool.GetRemoteConfig(4));
    }

    @Test
    public void flushSendsQueuedRecordsOnce() {
        tool.InitSdk(activity);
        tool.EventData("win", "{}");
        tool.OnLoginData();
        tool.EasProUserSetOnce("{}");
        tool.EasProUserUpdate("");
        tool.EasProUserUpdate("{\"b\":2}");
        tool.EasProUserAdd("{\"c\":3}");
        tool.FlushData();
        // The second flush must log nothing, since the expected list holds each record once; the
        // first flush has to empty the queue.
        tool.FlushData();
        // org.json's put with a null value drops the key, so the event record, queued before
        // OnLoginData set the account bid, has no account, and the user records have no event key.
        assertEquals(List.of("{\"type\":\"event\",\"event\":\"win\",\"properties\":{}}",
                "{\"type\":\"user_setOnce\",\"account\":\"bid\",\"properties\":{}}",
                "{\"type\":\"user_set\",\"account\":\"bid\",\"properties\":{\"current_version\":\"1.0.7\"}}",
                "{\"type\":\"user_set\",\"account\":\"bid\",\"properties\":{\"b\":2}}",
                "{\"type\":\"user_add\",\"account\":\"bid\",\"properties\":{\"c\":3}}"), logs("YFDataAgent", "sent "));
    }

    @Test
    public void getRegLogsCountryOrFailure() {
        Locale.setDefault(Locale.FRANCE);
        tool.GetReg();
        // Locale.FRANCE gives country FR, while Locale.ENGLISH has no country, so the second call
        // is expected to fail and name the locale, en.
        Locale.setDefault(Locale.ENGLISH);
        tool.GetReg();
        assertEquals(List.of("获取geo成功:FR", "no country in locale en"), logs("---EsproTool", ""));
    }

    @Test
    public void verifyPurchaseAnswersUnity() throws Exception {
        UnityPlayer.currentActivity = activity;
        UnityTool unityTool = new UnityTool();
        // VerifyHelper answers at once with code 1, NOT_VERIFIED, which becomes the verifyError
        // message expected first.
        unityTool.verifyPurchase("inapp", "gems", "t1", 1L, "o1", "", "", 1000L, "");
        // listener is package-private in another package, so reflection pulls the registered
        // listener from unityTool.verifyPurchaseUtil to call its success path directly.
        Field listener = VerifyPurchaseUtil.class.getDeclaredField("listener");
        listener.setAccessible(true);
        ((VerifyPurchaseUtil.OnVerifyPurchaseListener) listener.get(unityTool.verifyPurchaseUtil))
                .onVerifyFinish(new GooglePurchase("inapp", "gems", "t1"));
        // Both messages go to the GameObject SDKInterFaceTool; the error JSON puts responseCode
        // ahead of the purchase's three fields.
        assertEquals(List.of("verifyError: {\"responseCode\":1,\"skuType\":\"inapp\",\"sku\":\"gems\",\"purchaseToken\":\"t1\"}",
                "verifyFinished: {\"skuType\":\"inapp\",\"sku\":\"gems\",\"purchaseToken\":\"t1\"}"),
                logs("UnityPlayer", "SDKInterFaceTool."));
    }
}
