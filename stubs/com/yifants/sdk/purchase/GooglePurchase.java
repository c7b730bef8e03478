// Stand-in for the billing SDK's purchase record.
package com.yifants.sdk.purchase;

public class GooglePurchase {

    private final String skuType;
    private final String productId;
    private final String purchaseToken;

    public GooglePurchase(String skuType, String productId, String purchaseToken) {
        this.skuType = skuType;
        this.productId = productId;
        this.purchaseToken = purchaseToken;
    }

    public String getSkuType() {
        return skuType;
    }

    public String getProductId() {
        return productId;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }
}
