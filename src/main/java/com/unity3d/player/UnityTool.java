/*
 * Checks in-app purchases and sends each result back to Unity as JSON. Creating an instance builds
 * a verification utility from UnityPlayer.currentActivity with a verify-time limit of 15. Its
 * listener routes finish and error callbacks to verifyFinished and verifyError. verifyPurchase
 * passes one purchase's details to a separate helper. Result messages go to the SDKInterFaceTool
 * object, to methods named like the Java ones.
 */
package com.unity3d.player;

import android.util.Log;

import com.yifants.sdk.purchase.GooglePurchase;
import com.yifants.sdk.purchase.VerifyHelper;
import com.yifants.sdk.purchase.VerifyPurchaseUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class UnityTool {

    private static String TAG = "---UnityTool";

    public UnityTool() {
    }

    /**
     * This is a field initialiser, so UnityPlayer.currentActivity must already be set when a
     * UnityTool is constructed.
     */
    public VerifyPurchaseUtil verifyPurchaseUtil = VerifyPurchaseUtil.getInstance().setMaxVerifyTime(15)
            .setOnVerifyPurchaseListener(new VerifyPurchaseUtil.OnVerifyPurchaseListener() {
                @Override
                public void onVerifyFinish(GooglePurchase purchase) {
                    verifyFinished(purchase);
                }

                @Override
                public void onVerifyError(int responseCode, GooglePurchase purchase) {
                    verifyError(responseCode, purchase);
                }
            }).build(UnityPlayer.currentActivity);

    public void verifyPurchase(String skuType, String sku, String purchaseToken, long purchaseTime, String orderIdStr,
                               String developerPayload, String signatureStr, long timeoutMills, String customChannel) {
        Log.e(TAG, "verifyPurchase");
        // Returns nothing, so the caller gets no verification result from this call itself.
        VerifyHelper.getInstance().verifyPurchase(skuType, sku, purchaseToken, purchaseTime, orderIdStr, developerPayload, signatureStr, timeoutMills, customChannel);
    }

    private void verifyFinished(GooglePurchase purchase) {
        Log.e(TAG, "verifyFinished");
        JSONObject jsonObject = new JSONObject();
        // A JSONException skips the puts that remain, but the partly filled object is still sent
        // to Unity.
        try {
            jsonObject.put("skuType", purchase.getSkuType());
            jsonObject.put("sku", purchase.getProductId());
            jsonObject.put("purchaseToken", purchase.getPurchaseToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        UnityPlayer.UnitySendMessage("SDKInterFaceTool", "verifyFinished", jsonObject.toString());
    }

    private void verifyError(int responseCode, GooglePurchase purchase) {
        Log.e(TAG, "verifyError" + responseCode);
        JSONObject jsonObject = new JSONObject();
        try {
            // Same message shape as verifyFinished, plus the numeric responseCode as the first
            // field.
            jsonObject.put("responseCode", responseCode);
            jsonObject.put("skuType", purchase.getSkuType());
            jsonObject.put("sku", purchase.getProductId());
            jsonObject.put("purchaseToken", purchase.getPurchaseToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        UnityPlayer.UnitySendMessage("SDKInterFaceTool", "verifyError", jsonObject.toString());
    }
}
