// Stand-in for the billing SDK: keeps the listener that VerifyHelper answers.
package com.yifants.sdk.purchase;

import android.app.Activity;

public class VerifyPurchaseUtil {

    public interface OnVerifyPurchaseListener {

        void onVerifyFinish(GooglePurchase purchase);

        void onVerifyError(int responseCode, GooglePurchase purchase);
    }

    private static final VerifyPurchaseUtil instance = new VerifyPurchaseUtil();
    OnVerifyPurchaseListener listener;

    public static VerifyPurchaseUtil getInstance() {
        return instance;
    }

    public VerifyPurchaseUtil setMaxVerifyTime(int seconds) {
        return this;
    }

    public VerifyPurchaseUtil setOnVerifyPurchaseListener(OnVerifyPurchaseListener listener) {
        this.listener = listener;
        return this;
    }

    public VerifyPurchaseUtil build(Activity activity) {
        return this;
    }
}
