/*
 * Shows the options screen for one chat room whose id arrives in the launching intent: report the
 * other person, set a nickname, send an unmask request that spends a credit, or delete the contact
 * or request, plus a sliding panel for buying credits through Play in-app billing. onCreate reads
 * the extras, routes every card and panel button to onClick, and opens a billing connection.
 * onClick dispatches by view id to dialogs whose confirm buttons post form parameters (access
 * token, chat room id, auth key) to the backend and react to a JSON "status" flag. The selected
 * credit count is shared by the panel buttons, the pay button and the billing callback, which
 * reads it again when the result arrives, and stored credit totals live in SessionManager.
 */
package com.dallatro.activity;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.dallatro.R;
import com.dallatro.databinding.ActivityMakeFriendBinding;
import com.dallatro.databinding.AlertdialogRechargeBinding;
import com.dallatro.databinding.ReportDialogLayoutBinding;
import com.dallatro.databinding.SetupNicknameLayoutBinding;
import com.dallatro.security.Post;
import com.dallatro.services.NetworkService;
import com.dallatro.session.SessionManager;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity is its own billing PurchasesUpdatedListener, click listener and touch listener, so
 * each purchase result, tap and press on its views lands in the overridden methods below.
 */
public class MakeFriendActivity extends AppCompatActivity implements PurchasesUpdatedListener, View.OnClickListener,View.OnTouchListener {
    private ActivityMakeFriendBinding binding;
    private Context context;
    /**
     * Chat room id taken from the intent; it is sent as "chat_room_id" in the unmask, report,
     * delete and nickname requests.
     */
    private String chatRoomId;
    private static final String TAG = "MakeFriendActivity";
    private BillingClient billingClient;
    /**
     * Purchase tokens already handled during this activity's life; onPurchasesUpdated skips any
     * token already in the list, so a repeated delivery of the same purchase is not consumed or
     * saved a second time here.
     */
    private List<String> purchaseTokens;
    private SessionManager session;
    public SlidingUpPanelLayout mLayout;
    /**
     * Number of credits selected in the panel, held between 1 and 10 by onClick; it also builds
     * the sku id, e.g. 3 gives "3_unmask_credit", and is the count sent to add_credit_.
     */
    int purchaseCreditCounter = 1;
    /**
     * Displayed price, 0.99 per credit, moved by 0.99 on each step instead of recomputed from the
     * counter; e.g. starting at 1 credit, three presses of add give 4 credits and $3.96.
     */
    Double defaultAmount = .99;
    /**
     * True whenever the intent carries an "IsFriend" extra at all; its value is not read.
     */
    private boolean isFriend=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout, sets it as content and returns the binding through which every view
        // below is reached.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_make_friend);
        context = this;
        session = new SessionManager(context);
        purchaseTokens = new ArrayList<>();
        Intent intent = getIntent();
        if (intent != null) {
            chatRoomId = intent.getStringExtra("chatRoomId");
            isFriend= intent.hasExtra("IsFriend");

            // Without a chat room id there is nothing to act on, so the activity is asked to
            // close; finish() does not return, so the rest of onCreate still runs.
            if (chatRoomId == null) finish();
            boolean isUnmasked = intent.getBooleanExtra("isUnmasked", false);
            String unmaskedName = intent.getStringExtra("unmaskedName");
            // For an unmasked contact the reveal-id and nickname cards are hidden, the delete
            // label changes, and the photo URL, when present, is loaded with the default image
            // shown until it arrives.
            if (isUnmasked) {
                binding.idmkfshowidcard.setVisibility(View.GONE);
                binding.idmkfsetnamecard.setVisibility(View.GONE);
                binding.deleteRequest.setText("Delete Contact");
                String unmaskedImageUrl = intent.getStringExtra("unmaskedImage");
                if (unmaskedImageUrl != null) {
                    Picasso.with(context).load(unmaskedImageUrl).placeholder(R.drawable.defaultimage).into(binding.imgmkfuserimage);
                }
                if (unmaskedName != null) {
                    binding.txtmkfusername.setText(unmaskedName);
                }
            } else {

                // In the masked case the name is set even when the extra is absent; a null text
                // leaves the TextView empty.
                binding.txtmkfusername.setText(unmaskedName);
            }
        }

        else finish();
        // Runs after the intent is read so the click wiring, the panel state and the credit
        // counter are set up before any user input.
        initViews();

        // The activity is registered as the purchase listener so results of launchBillingFlow come
        // back to onPurchasesUpdated; startConnection is asynchronous and the setup response code
        // is ignored, so the pay button does not wait for it.
        billingClient = BillingClient.newBuilder(context).setListener(this).build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(int responseCode) {}
            @Override
            public void onBillingServiceDisconnected() {
                // A lost connection only shows a toast; no reconnect is attempted here.
                Toast.makeText(MakeFriendActivity.this.context, "Connection to billing service was lost!", Toast.LENGTH_SHORT).show();
            }
        });

    }


    private void initViews() {
        // The four option cards get both click and touch listeners (touch only animates
        // elevation), while the back and delete buttons get clicks only.
        binding.idmkfreportcard.setOnClickListener(this);
        binding.idmkfsetnamecard.setOnClickListener(this);
        binding.idmkfsharecard.setOnClickListener(this);
        binding.idmkfshowidcard.setOnClickListener(this);
        binding.btnmfaback.setOnClickListener(this);
        binding.idmkfdeleteRequest.setOnClickListener(this);
        binding.idmkfreportcard.setOnTouchListener(this);
        binding.idmkfsetnamecard.setOnTouchListener(this);
        binding.idmkfsharecard.setOnTouchListener(this);
        binding.idmkfshowidcard.setOnTouchListener(this);


        mLayout = binding.slidingLayout;
        // With touch disabled the panel moves only by code: it expands when an unmask fails for
        // lack of credits and collapses on the close button or after a saved purchase.
        mLayout.setTouchEnabled(false);// setting the touch enabled false

        mLayout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {
                Log.i(TAG, "onPanelSlide, offset " + slideOffset);
            }

            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
                Log.i(TAG, "onPanelStateChanged " + newState);
            }
        });
        // The purchase panel starts collapsed.
        mLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);


        binding.add.setOnClickListener(this);
        binding.subtract.setOnClickListener(this);
        binding.closebtn.setOnClickListener(this);
        binding.btnPay.setOnClickListener(this);

        // Shows the credit total stored in the session; savePurchase refreshes it after credits
        // are added.
        binding.creditCounter.setText(String.valueOf(session.getUserCreditsNew()));

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // One handler serves every wired view, chosen by its id; ids with no case are ignored.
        switch (v.getId()) {
            case R.id.btnmfaback:
                onBackPressed();
                break;
            case R.id.idmkfreportcard:
                showReportDialog();
                break;

            case R.id.idmkfdeleteRequest:
                buildAlertDialog();
                break;

            case R.id.idmkfsetnamecard:
                setupNicknameDialog();
                break;
            case R.id.idmkfshowidcard:
                make_visible_dialog(v);
                break;
            case R.id.add:
                purchaseCreditCounter++;
                // Clamps at 10: the counter is pulled back and the price is left unchanged, so
                // pressing add at 10 credits keeps $9.90.
                if (purchaseCreditCounter > 10) {
                    purchaseCreditCounter = 10;
                } else {
                    defaultAmount = defaultAmount + .99;
                }
                binding.counter.setText(String.valueOf(purchaseCreditCounter));
                binding.amount.setText("$" + String.format("%.2f", defaultAmount));
                break;

            case R.id.subtract:
                // At the lower bound the price is reset to exactly 0.99 rather than decremented,
                // re-anchoring the accumulated amount whenever the count returns to 1.
                if (purchaseCreditCounter <= 1) {
                    purchaseCreditCounter = 1;
                    defaultAmount = .99;
                } else {
                    purchaseCreditCounter--;
                    defaultAmount = defaultAmount - .99;
                }
                binding.counter.setText(String.valueOf(purchaseCreditCounter));
                binding.amount.setText("$" + String.format("%.2f", defaultAmount));
                break;

            case R.id.btnPay:
                // The sku id ties the product to the selected count, e.g. 5 credits buy
                // "5_unmask_credit", a one-time (INAPP) product.
                String skuId=purchaseCreditCounter+"_unmask_credit";
                BillingFlowParams flowParams= BillingFlowParams.newBuilder().setSku(skuId).setType(BillingClient.SkuType.INAPP).build();
                // Opens the Play purchase screen; its outcome is delivered later to
                // onPurchasesUpdated, not returned here.
                billingClient.launchBillingFlow(this, flowParams);
                break;

            case R.id.closebtn:
                mLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                break;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                ObjectAnimator animator = ObjectAnimator.ofFloat(v, "translationZ", 16);
                animator.setDuration(150);
                animator.setInterpolator(new DecelerateInterpolator());
                animator.start();
            }
            break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                ObjectAnimator animator = ObjectAnimator.ofFloat(v, "translationZ", 0);
                animator.setDuration(150);
                animator.setInterpolator(new AccelerateInterpolator());
                animator.start();
            }
            break;
            default:
                break;
        }
        return false;
    }

    /**
     * Builds a non-cancelable confirmation dialog from the recharge layout whose Send button
     * starts the unmask request.
     */
    private void make_visible_dialog(View v) {
        AlertdialogRechargeBinding  binding ;
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(inflater, R.layout.alertdialog_recharge, null, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(binding.getRoot());
        builder.setCancelable(false).setPositiveButton("Send", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
            }
        })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        final AlertDialog alertDialogAndroid = builder.create();
        alertDialogAndroid.show();
        // getButton returns the button only after show(), so the Send listener is attached here;
        // it starts the request and dismisses the dialog without waiting for the response.
        final Button positiveBtn = alertDialogAndroid.getButton(AlertDialog.BUTTON_POSITIVE);

        positiveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                unmaskChatRoomRequest();
                alertDialogAndroid.dismiss();
            }
        });
    }

    /**
     * Posts an unmask request for this chat room. On status true the "available_credits" value
     * replaces the stored count; on status false with that key present the stored count is set to
     * 0 regardless of the value and the purchase panel is expanded; on status false without it, or
     * with no "status" key, nothing is shown.
     */
    private void unmaskChatRoomRequest() {
        HashMap<String, String> params = new HashMap<>();
        params.put("access_token", session.getAccessToken());
        params.put("chat_room_id", chatRoomId);
        Post.AppendAuthKey(params);
        NetworkService.urlServices.unmask_chat_room_(params).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull retrofit2.Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                // A reply with no body, such as an error status for which Retrofit leaves body()
                // null, is passed to onFailure so it shows the same error toast.
                if (response.body() == null) { onFailure(call, new IOException("HTTP " + response.code())); return; }
                try {
                    String responseBody = response.body().string();
                    if (responseBody != null) {
                        JSONObject json = new JSONObject(responseBody);
                        if (json.has("status")) {
                            if (json.getBoolean("status")) {
                                // getInt throws JSONException when the key is missing, which lands
                                // in the catch and shows the error toast instead of updating
                                // credits.
                                int denotedAmount = json.getInt("available_credits");
                                session.updateUserCreditsCountNew(denotedAmount);
                                Toast.makeText(context, "Friend request sent!", Toast.LENGTH_SHORT).show();
                            } else {
                                if(json.has("available_credits"))
                                {
                                    session.updateUserCreditsCountNew(0);
                                    mLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
                                    Toast.makeText(context, "You have no credits to use, please purchase some, then try again", Toast.LENGTH_SHORT).show();


                                }



                            }
                        }
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(context, "Unknown error occurred, please try again.", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(@NonNull retrofit2.Call<ResponseBody> call, @NonNull Throwable t) {
                Toast.makeText(context, "Unknown error occurred, please try again.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void showReportDialog() {
        ReportDialogLayoutBinding reportDialog;
        LayoutInflater inflater = LayoutInflater.from(context);
        reportDialog = DataBindingUtil.inflate(inflater, R.layout.report_dialog_layout, null, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(reportDialog.getRoot());
        builder.setCancelable(false).setPositiveButton("Report", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
            }
        })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        final AlertDialog alertDialogAndroid = builder.create();
        alertDialogAndroid.show();
        // replace the default handler so the dialog stays open on empty input
        final Button positiveBtn = alertDialogAndroid.getButton(AlertDialog.BUTTON_POSITIVE);

        positiveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The reason is trimmed before the check, so input of only spaces counts as empty
                // and keeps the dialog open with an error on the field.
                String reason = reportDialog.reportUserDialog.getText().toString().trim();
                if (reason.equalsIgnoreCase("")) {
                    reportDialog.reportUserDialog.setError("Please enter reason");

                } else {
                    reportUserPost(reason);
                    alertDialogAndroid.dismiss();
                }
            }
        });
    }

    /**
     * Posts the report with the trimmed reason; only an explicit status false shows an error
     * toast, while parse and read errors are only logged.
     */
    private void reportUserPost(String reason) {
        HashMap<String, String> params = new HashMap<>();
        params.put("access_token", session.getAccessToken());
        params.put("chat_room_id", chatRoomId);
        params.put("reason", reason);
        Post.AppendAuthKey(params);
        NetworkService.urlServices.report_user_(params).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull retrofit2.Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                // A reply with no body is handed to onFailure, which for this request takes no
                // action.
                if (response.body() == null) { onFailure(call, new IOException("HTTP " + response.code())); return; }
                try {
                    String responseBody = response.body().string();
                    if (responseBody != null) {
                        JSONObject json = new JSONObject(responseBody);
                        if (json.has("status")) {
                            if (json.getBoolean("status")) {

                                Toast.makeText(context, "Report sent. Thanks for the feedback. An action will be taken in the near future", Toast.LENGTH_LONG).show();

                            } else {
                                Toast.makeText(context, "Unknown error occurred, please try again.", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(@NonNull retrofit2.Call<ResponseBody> call, @NonNull Throwable t) {

            }
        });
    }

    /**
     * Posts the delete request; on status true it opens MainActivity with CLEAR_TOP and NEW_TASK
     * and the two string extras. The Yes handler calls finish() right after enqueueing, so this
     * response arrives once the activity is already finishing.
     */
    private void deleteUserRequest() {
        HashMap<String, String> params = new HashMap<>();
        params.put("access_token", session.getAccessToken());
        params.put("chat_room_id", chatRoomId);
        Post.AppendAuthKey(params);
        NetworkService.urlServices.delete_user(params).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull retrofit2.Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                // A missing body is routed to onFailure and shows the generic error toast.
                if (response.body() == null) { onFailure(call, new IOException("HTTP " + response.code())); return; }
                try {
                    String responseBody = response.body().string();
                    if (responseBody != null) {
                        JSONObject json = new JSONObject(responseBody);
                        if (json.has("status")) {
                            if (json.getBoolean("status")) {
                                Intent intent = new Intent(MakeFriendActivity.this, MainActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.putExtra("fragment", "ProfileFragment");
                                intent.putExtra("moveTo", "ChatFragment");
                                startActivity(intent);

                            } else {
                                Toast.makeText(context, "Unknown error occurred, please try again.", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(@NonNull retrofit2.Call<ResponseBody> call, @NonNull Throwable t) {
                Toast.makeText(context, "Unknown error occurred, please try again.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Builds the nickname dialog; as in the report dialog the Set button is rebound after show()
     * so an empty, trimmed nickname shows a field error and keeps the dialog open.
     */
    private void setupNicknameDialog() {
        SetupNicknameLayoutBinding  nicknameDialog ;
        LayoutInflater inflater = LayoutInflater.from(context);
        nicknameDialog = DataBindingUtil.inflate(inflater, R.layout.setup_nickname_layout, null, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(nicknameDialog.getRoot());
        builder.setCancelable(false).setPositiveButton("Set", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

            }
        }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        final AlertDialog alertDialogAndroid = builder.create();
        alertDialogAndroid.show();
        final Button positiveBtn = alertDialogAndroid.getButton(AlertDialog.BUTTON_POSITIVE);

        positiveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String nickname = nicknameDialog.userNicknameET.getText().toString().trim();
                if (nickname.equalsIgnoreCase("")) {
                    nicknameDialog.userNicknameET.setError("Please enter nickname");

                } else {
                    nicknamePost(nickname);
                    alertDialogAndroid.dismiss();
                }
            }
        });
    }

    /**
     * Posts the nickname for this chat room. A successful reply must carry "chat_room_id",
     * "identity_id" and "identity_name"; if any is missing getString throws, the error is only
     * logged and no navigation happens.
     */
    private void nicknamePost(String nickname) {
        HashMap<String, String> params = new HashMap<>();
        params.put("access_token", session.getAccessToken());
        params.put("chat_room_id", chatRoomId);
        params.put("nickname", nickname);
        Post.AppendAuthKey(params);
        NetworkService.urlServices.setup_nickname_(params).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull retrofit2.Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                if (response.body() == null) { onFailure(call, new IOException("HTTP " + response.code())); return; }
                try {
                    String responseBody = response.body().string();
                    if (responseBody != null) {
                        JSONObject json = new JSONObject(responseBody);
                        if (json.has("status")) {
                            if (json.getBoolean("status")) {
                                String targetChatRoomId = json.getString("chat_room_id");
                                String targetSenderId = json.getString("identity_id");
                                String targetSenderName = json.getString("identity_name");
                                Intent intent = new Intent(MakeFriendActivity.this, MainActivity.class);
                                // CLEAR_TASK with NEW_TASK clears the whole task before
                                // MainActivity starts, unlike the delete path, which only clears
                                // activities above an existing MainActivity.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                intent.putExtra("fragment", "ProfileFragment");
                                intent.putExtra("moveTo", "ChatFragment");
                                intent.putExtra("targetChatRoomId", targetChatRoomId);
                                intent.putExtra("targetChatRoomSenderId", targetSenderId);
                                intent.putExtra("targetChatRoomSenderName", targetSenderName);
                                // The three reply values are forwarded as target extras with the
                                // room marked as not unmasked.
                                intent.putExtra("targetChatRoomUnmasked", false);
                                startActivity(intent);
                            } else {
                                Toast.makeText(context, "Unknown error occurred, please try again.", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(@NonNull retrofit2.Call<ResponseBody> call, @NonNull Throwable t) {

            }
        });
    }









    @Override
    public void onPurchasesUpdated(int responseCode, @Nullable List<Purchase> purchases) {
        int billingResponseCode = responseCode;
        String billingResponse;
        boolean isPurchaseOK = false;
        switch (billingResponseCode) {
            case BillingClient.BillingResponse.OK:
                billingResponse = "Purchase successful";
                isPurchaseOK = true;
                break;
            case BillingClient.BillingResponse.USER_CANCELED:
                billingResponse = "Purchase cancelled";
                break;
            case BillingClient.BillingResponse.ITEM_UNAVAILABLE:
                billingResponse = "Requested product is not available for purchase";
                break;
            case BillingClient.BillingResponse.SERVICE_DISCONNECTED:
                billingResponse = "Play Store service is not connected now, please try again.";
                break;
            default:
                billingResponse = "Error. Code: "+ billingResponseCode;
                break;
        }

        if (isPurchaseOK && purchases != null) {
            for (Purchase purchase : purchases) {
                String purchaseToken = purchase.getPurchaseToken();
               // Each token is recorded before its sku is checked, so a purchase seen once is
               // skipped on any later delivery even if it was not consumed or saved.
               if(!purchaseTokens.contains(purchaseToken))
               {
                   purchaseTokens.add(purchaseToken);

                   // The sku is rebuilt from the counter's current value, so a purchase is
                   // consumed and saved only while the panel still shows the count that was
                   // bought; e.g. "3_unmask_credit" matches when the counter is 3 and is skipped
                   // if it is now 4.
                   String skuId= purchaseCreditCounter+"_unmask_credit";
                    if (purchase.getSku().equalsIgnoreCase(skuId)) {
                        // Consumption lets the same one-time product be bought again; its result
                        // is ignored and savePurchase is called at once without waiting for it.
                        billingClient.consumeAsync(purchase.getPurchaseToken(), new ConsumeResponseListener() {
                            @Override
                            public void onConsumeResponse(int responseCode, String purchaseToken) {
                            }
                        });
                        savePurchase(purchase);
                }


               }
            }
        } else {
            Toast.makeText(context, billingResponse, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Reports the purchased credits to the backend using the counter value captured at call time,
     * then on success adds the server's "count" to the session total, refreshes the counter view,
     * collapses the panel if open and toasts the captured number of credits.
     */
    private void savePurchase(Purchase purchase) {
        final int finalNoOfCredits = purchaseCreditCounter;
        // onClick keeps the counter at 1 or more, so for panel purchases this check always passes.
        if (finalNoOfCredits >  0) {
            HashMap<String, String> params = new HashMap<>();
            params.put("access_token", session.getAccessToken());
            params.put("no_of_credits", String.valueOf(finalNoOfCredits));
            Post.AppendAuthKey(params);
            NetworkService.urlServices.add_credit_(params).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(@NonNull retrofit2.Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                    try {
                        String responseBody = response.body().string();
                        if (responseBody != null) {
                            JSONObject json = new JSONObject(responseBody);
                            if (json.has("status") && json.getBoolean("status")) {
                                int count;
                                if (json.has("count"))
                                    count = json.getInt("count");
                                else
                                    count = -1;
                                if (count != -1) {
                                    // The panel is collapsed only when it is expanded or anchored;
                                    // a collapsed or hidden panel is left as it is.
                                    if(mLayout!=null&&( mLayout.getPanelState()== SlidingUpPanelLayout.PanelState.EXPANDED|| mLayout.getPanelState()== SlidingUpPanelLayout.PanelState.ANCHORED)){
                                        mLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                                    }
                                    // Adds the server's count to the stored total rather than
                                    // replacing it, unlike the unmask path, which overwrites the
                                    // stored value.
                                    session.addUserCreditsNew(count);
                                    binding.creditCounter.setText(String.valueOf(session.getUserCreditsNew()));
                                    Toast.makeText(context, String.valueOf(finalNoOfCredits)+ " credits were successfully added to your account.", Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(@NonNull retrofit2.Call<ResponseBody> call, @NonNull Throwable t) {
                }
            });

        }
    }

    /**
     * Shows a non-cancelable delete confirmation with a plainly inflated layout; Yes enqueues the
     * delete request and finishes this screen immediately without waiting for the reply, and No
     * just cancels the dialog.
     */
    private void buildAlertDialog() {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View promptView = layoutInflater.inflate(R.layout.alert_dialog_delete_user, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(promptView);
        builder.setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                deleteUserRequest();
                finish();
            }
        }).setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }


}
