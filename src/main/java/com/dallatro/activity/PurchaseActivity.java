/*
 * Lists in-app products and subscriptions and sells them through the Play Billing client, then
 * reports each completed purchase to the backend. Buy buttons in the two list adapters start a
 * billing flow for the tapped item, and results come back through onPurchasesUpdated. A new
 * purchase token is remembered so it is handled once: the credit pack is consumed and recorded as
 * credits, and the other SKUs are sent to the subscription endpoint. The backend reply carries the
 * new credit count, which is written to the session.
 */
package com.dallatro.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.dallatro.R;
import com.dallatro.models.product.Product;
import com.dallatro.models.subscription.Subscription;
import com.dallatro.security.Post;
import com.dallatro.services.NetworkService;
import com.dallatro.session.SessionManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The activity is the billing client's purchase listener, so every billing flow launched from
 * either adapter reports back here.
 */
public class PurchaseActivity extends AppCompatActivity implements PurchasesUpdatedListener, View.OnClickListener {
    private Context context;
    private SessionManager session;
    private RecyclerView productsRecycler, subscriptionRecycler;
    private ProductAdapter productAdapter;
    /**
     * Backing lists shared by reference with the adapters created in onCreate; each adapter reads
     * these same lists when it counts and binds rows.
     */
    private List<Product> products;
    private SubscriptionAdapter subscriptionAdapter;
    private List<Subscription> subscriptions;
    private BillingClient billingClient;
    /**
     * Purchase tokens already handled while this activity lives; used so a repeated report of the
     * same purchase does not credit the account twice.
     */
    private List<String> purchaseTokens;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase);
        context = this;
        session = new SessionManager(context);
        products = new ArrayList<>();
        subscriptions = new ArrayList<>();
        purchaseTokens = new ArrayList<>();
        // Each RecyclerView gets its own LinearLayoutManager because a layout manager can be
        // attached to only one RecyclerView; a new one is created again for the subscription list.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        productsRecycler = findViewById(R.id.productsRecycler);
        productsRecycler.setLayoutManager(linearLayoutManager);
        productAdapter = new ProductAdapter(context, products);
        productsRecycler.setAdapter(productAdapter);
        // The client is built with this activity as listener and its connection is started at
        // once; purchase results and lost-connection toasts both depend on it.
        billingClient = BillingClient.newBuilder(context).setListener(this).build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(int responseCode) {
            }

            @Override
            public void onBillingServiceDisconnected() {
                Toast.makeText(context, "Connection to billing service was lost!", Toast.LENGTH_SHORT).show();
            }
        });
        linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        subscriptionRecycler = findViewById(R.id.subscriptionsRecycler);
        subscriptionRecycler.setLayoutManager(linearLayoutManager);
        subscriptionAdapter = new SubscriptionAdapter(context, subscriptions);
        subscriptionRecycler.setAdapter(subscriptionAdapter);
        ImageView backButton = findViewById(R.id.purchaseBackBtn);
        backButton.setOnClickListener(this);
    }

    /**
     * Maps the billing response code to a message; only code 0 with a non-null purchase list goes
     * on to processing, and every other case just shows its message as a toast.
     */
    @Override
    public void onPurchasesUpdated(int responseCode, @Nullable List<Purchase> purchases) {
        boolean success = false;
        String message = "";
        switch (responseCode) {
            case 0:
                success = true;
                message = "Purchase successful";
                break;
            case 1:
                message = "Purchase cancelled";
                break;
            case 4:
                message = "Requested product is not available for purchase";
                break;
            case -1:
                message = "Play Store service is not connected now, please try again.";
                break;
            default:
                // Codes not listed above fall through here, so for example code 7 shows "Error.
                // Code: 7".
                message = "Error. Code: " + responseCode;
                break;
        }
        if (success && purchases != null) {
            for (Purchase purchase : purchases) {
                // Skips tokens already seen, so a purchase is consumed and saved at most once per
                // activity instance.
                if (!purchaseTokens.contains(purchase.getPurchaseToken())) {
                    purchaseTokens.add(purchase.getPurchaseToken());
                    // The credit pack is consumed so it can be bought again, and is saved as
                    // credits; every other SKU is routed to saveSubscription.
                    if (purchase.getSku().equalsIgnoreCase("3_unmask_credits")) {
                        billingClient.consumeAsync(purchase.getPurchaseToken(), new ConsumeResponseListener() {
                            @Override
                            public void onConsumeResponse(int responseCode, String purchaseToken) {

                            }
                        });
                        // The backend call is made right after the consume request is started; it
                        // does not wait for the consume result.
                        savePurchase(purchase);
                    } else {
                        saveSubscription(purchase);
                    }
                }
            }
        } else {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Turns a SKU into a credit amount (the credit pack gives 3) and posts it to the add-credit
     * endpoint; any other SKU gives 0 and no request is sent.
     */
    private void savePurchase(Purchase purchase) {
        int noOfCredits = 0;
        if (purchase.getSku().equalsIgnoreCase("3_unmask_credits")) {
            noOfCredits = 3;
        }
        if (noOfCredits > 0) {
            HashMap<String, String> params = new HashMap<>();
            params.put("access_token", session.getAccessToken());
            params.put("no_of_credits", String.valueOf(noOfCredits));
            Post.AppendAuthKey(params);
            // Effectively final copy so the anonymous callback can use the amount in its toast.
            int finalNoOfCredits = noOfCredits;
            Call<ResponseBody> call = NetworkService.urlServices.add_credit_(params);
            call.enqueue(new retrofit2.Callback<ResponseBody>() {
                @Override
                public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                    try {
                        String content = response.body().string();
                        if (content != null) {
                            JSONObject object = new JSONObject(content);
                            // The session is updated only when "status" is true and a "count" was
                            // returned; -1 marks a missing count, and then nothing is stored and
                            // no toast appears.
                            if (object.has("status") && object.getBoolean("status")) {
                                int newCredits = -1;
                                if (object.has("count")) {
                                    newCredits = object.getInt("count");
                                }
                                if (newCredits != -1) {
                                    // The count from the backend, not the 3 just bought, is what
                                    // is passed to the session.
                                    session.addUserCreditsNew(newCredits);
                                    Toast.makeText(context, String.valueOf(finalNoOfCredits) + " credits were successfully added to your account.", Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {

                }
            });
        }
    }

    /**
     * Maps a subscription SKU to a period string and posts it to the subscribe endpoint; a SKU
     * with no mapping leaves the period empty and nothing is sent.
     */
    private void saveSubscription(Purchase purchase) {
        String subscriptionPeriod = "";
        switch (purchase.getSku()) {
            case "monthly_subscription":
                // "P1M" is the ISO 8601 duration for one month.
                subscriptionPeriod = "P1M";
                break;
        }
        if (!subscriptionPeriod.isEmpty()) {
            HashMap<String, String> params = new HashMap<>();
            params.put("access_token", session.getAccessToken());
            params.put("subscription_period", subscriptionPeriod);
            Post.AppendAuthKey(params);
            Call<ResponseBody> call = NetworkService.urlServices.subscribe(params);
            call.enqueue(new retrofit2.Callback<ResponseBody>() {
                @Override
                public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                    try {
                        String content = response.body().string();
                        if (content != null) {
                            JSONObject object = new JSONObject(content);
                            // Same reply handling as savePurchase: the session receives the
                            // returned "count" only when status is true and a count is present.
                            if (object.has("status") && object.getBoolean("status")) {
                                int newCredits = -1;
                                if (object.has("count")) {
                                    newCredits = object.getInt("count");
                                }
                                if (newCredits != -1) {
                                    session.addUserCreditsNew(newCredits);
                                    Toast.makeText(context, "Subscription completed", Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {

                }
            });
        }
    }


    /**
     * Binds Product rows and starts a one-time (INAPP) billing flow when a row's buy button is
     * tapped.
     */
    class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ViewHolder> {
        private Context context;
        private List<Product> products;


        public ProductAdapter(Context context, List<Product> products) {
            this.context = context;
            this.products = products;
        }


        @Override
        public ProductAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View productItemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_item_view, parent, false);
            ProductAdapter.ViewHolder viewHolder = new ProductAdapter.ViewHolder(productItemView);
            return viewHolder;
        }

        /**
         * Sets a new click listener on each bind, so a recycled row always buys the product now
         * shown in it.
         */
        @Override
        public void onBindViewHolder(ProductAdapter.ViewHolder holder, int position) {
            final Product product = products.get(position);
            holder.titleTV.setText(product.getTitle());
            holder.priceTV.setText(product.getPrice());
            holder.descriptionTV.setText(product.getDescription());
            holder.buyBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The product id is used as the SKU; the result arrives later in
                    // onPurchasesUpdated, not here.
                    BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                            .setSku(product.getProductId())
                            .setType(BillingClient.SkuType.INAPP)
                            .build();
                    billingClient.launchBillingFlow(PurchaseActivity.this, flowParams);
                }
            });
        }

        @Override
        public int getItemCount() {
            return products.size();
        }

        /**
         * Caches the row's views once per inflated item so binding does not search the layout
         * again.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            TextView titleTV, descriptionTV, priceTV;
            Button buyBtn;

            ViewHolder(View itemView) {
                super(itemView);
                titleTV = itemView.findViewById(R.id.productTitleTV);
                descriptionTV = itemView.findViewById(R.id.productDescriptionTV);
                priceTV = itemView.findViewById(R.id.productPrice);
                buyBtn = itemView.findViewById(R.id.buyBtn);
            }
        }
    }

    /**
     * Same structure as ProductAdapter, but for Subscription rows and their own layout ids.
     */
    class SubscriptionAdapter extends RecyclerView.Adapter<SubscriptionAdapter.ViewHolder> {
        private Context context;
        private List<Subscription> subscriptions;


        public SubscriptionAdapter(Context context, List<Subscription> subscriptions) {
            this.context = context;
            this.subscriptions = subscriptions;
        }


        @Override
        public SubscriptionAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View subscriptionItemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.subscription_item_view, parent, false);
            SubscriptionAdapter.ViewHolder viewHolder = new SubscriptionAdapter.ViewHolder(subscriptionItemView);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(SubscriptionAdapter.ViewHolder holder, int position) {
            final Subscription subscription = subscriptions.get(position);
            holder.titleTV.setText(subscription.getTitle());
            holder.priceTV.setText(subscription.getPrice());
            holder.descriptionTV.setText(subscription.getDescription());
            holder.buyBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The SUBS type is what sends the result to saveSubscription in
                    // onPurchasesUpdated, since its SKU is not the credit pack.
                    BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                            .setSku(subscription.getProductId())
                            .setType(BillingClient.SkuType.SUBS)
                            .build();
                    billingClient.launchBillingFlow(PurchaseActivity.this, flowParams);
                }
            });
        }

        @Override
        public int getItemCount() {
            return subscriptions.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView titleTV, descriptionTV, priceTV;
            Button buyBtn;

            ViewHolder(View itemView) {
                super(itemView);
                titleTV = itemView.findViewById(R.id.subscriptionTitleTV);
                descriptionTV = itemView.findViewById(R.id.subscriptionDescriptionTV);
                priceTV = itemView.findViewById(R.id.subscriptionPrice);
                buyBtn = itemView.findViewById(R.id.buyBtnSubscription);
            }
        }
    }

    /**
     * Only the back arrow is registered with this listener; the buy buttons use their own
     * listeners in the adapters.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.purchaseBackBtn:
                onBackPressed();
                break;
        }
    }
}
