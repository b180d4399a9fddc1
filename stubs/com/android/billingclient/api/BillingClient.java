// Stands in for Play Billing 1.x's BillingClient (int response codes). It answers unpaid: a billing
// flow ends cancelled with no purchase. Answers come on the main looper.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;

public class BillingClient {
    /**
     * Test seam, set only from src/test: when not null, the next billing flow is paid, delivering a
     * purchase of the flow's SKU with this token (then it is cleared).
     */
    public static String testPurchaseToken;

    private final PurchasesUpdatedListener listener;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(final BillingClientStateListener stateListener) {
        post(() -> stateListener.onBillingSetupFinished(BillingResponse.OK));
    }

    public int launchBillingFlow(Activity activity, BillingFlowParams params) {
        final String token = testPurchaseToken;
        testPurchaseToken = null;
        post(() -> {
            if (token == null) listener.onPurchasesUpdated(BillingResponse.USER_CANCELED, null);
            else listener.onPurchasesUpdated(BillingResponse.OK, Collections.singletonList(new Purchase(params.sku, token)));
        });
        return BillingResponse.OK;
    }

    public void consumeAsync(final String purchaseToken, final ConsumeResponseListener consumeListener) {
        post(() -> consumeListener.onConsumeResponse(BillingResponse.OK, purchaseToken));
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public interface BillingResponse {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_UNAVAILABLE = 4;
    }

    public interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }
}
