// Stands in for Play Billing 1.x's Purchase.
package com.android.billingclient.api;

public class Purchase {
    private final String sku;
    private final String purchaseToken;

    /**
     * Built directly from a SKU and token in this stub, unlike Play Billing 1.x, which builds a
     * `Purchase` from its JSON and signature.
     */
    Purchase(String sku, String purchaseToken) {
        this.sku = sku;
        this.purchaseToken = purchaseToken;
    }

    public String getSku() {
        return sku;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }
}
