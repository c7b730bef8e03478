// Stand-in for the billing service: every purchase is not verified (unpaid).
package com.yifants.sdk.purchase;

public class VerifyHelper {

    public static final int NOT_VERIFIED = 1;
    private static final VerifyHelper instance = new VerifyHelper();

    public static VerifyHelper getInstance() {
        return instance;
    }

    public void verifyPurchase(String skuType, String sku, String purchaseToken, long purchaseTime, String orderId,
                               String developerPayload, String signature, long timeoutMills, String customChannel) {
        VerifyPurchaseUtil.getInstance().listener.onVerifyError(NOT_VERIFIED, new GooglePurchase(skuType, sku, purchaseToken));
    }
}
