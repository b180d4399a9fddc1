/*
 * Shows a swipeable stack of image cards fetched from the explore_images_ endpoint, and lets the
 * user reject or accept the top card. onCreate binds the layout and takes the shared Controller
 * and session. initViews then sets the empty-state view from the controller's image count,
 * configures the swipe view, starts the request and wires the buttons. When the request returns,
 * each parsed GetImagePostData is added to imageList and, as a Tinder_image_card, to the swipe
 * view. Back navigation leads to MainActivity with its chat fragment requested.
 */
package com.dallatro.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import com.google.gson.Gson;
import com.dallatro.R;
import com.dallatro.controller.Controller;
import com.dallatro.databinding.ActivityImageReceiveBinding;
import com.dallatro.models.getimagepost.GetImagePostData;
import com.dallatro.security.Post;
import com.dallatro.services.NetworkService;
import com.dallatro.session.SessionManager;
import com.dallatro.utils.Tinder_image_card;
import com.dallatro.utils.Utils;
import com.mindorks.placeholderview.SwipeDecor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ImageRecieveActivity extends AppCompatActivity {
    private static final String TAG = "ImageRecieveActivity";
    private ActivityImageReceiveBinding binding;
    private SessionManager session;
    private Controller mController;
    private HashMap<String, Object> userdetails;
    private List<GetImagePostData> imageList = new ArrayList<>();
    private Context mContext;
    /**
     * Reused as the target of every Gson parse, so after a response it holds the last card's data.
     */
    private GetImagePostData getImagePostData;
    private Gson mGson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_image_receive);
        mContext = getApplicationContext();
        // The cast requires the app's Application class to be Controller; otherwise onCreate
        // throws ClassCastException.
        mController = (Controller) mContext;
        session = new SessionManager(mContext);
        userdetails = session.getUserDetails();
        getImagePostData = new GetImagePostData();
        mGson = new Gson();

        initViews();
    }

    private void initViews() {

        // A count above zero hides the nopist view, and zero or a negative count shows it. A null
        // or non-numeric count throws inside the try, so the view keeps its layout visibility.
        try {
            int count = Integer.parseInt(mController.getPostDataModel.getmImageCount());
            if (count > 0) {
                binding.nopist.setVisibility(View.GONE);
            } else {
                binding.nopist.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Cards fill the screen width and the screen height minus 160 dp. For example, a 1920 px
        // tall screen with dpToPx(160) = 480 gives 1440 px cards. Up to four cards are shown at
        // once, and undo is enabled.
        int bottomMargin = Utils.dpToPx(160);
        Point windowSize = Utils.getDisplaySize(getWindowManager());
        binding.swipeView.getBuilder()
                .setDisplayViewCount(4)
                .setIsUndoEnabled(true)
                .setHeightSwipeDistFactor(10)
                .setWidthSwipeDistFactor(5.0f)
                .setSwipeDecor(new SwipeDecor()
                        .setViewWidth(windowSize.x)
                        .setViewHeight(windowSize.y - bottomMargin)
                        .setViewGravity(Gravity.TOP)
                        .setPaddingTop(-30)
                        .setRelativeScale(0.01f)
                        .setSwipeMaxChangeAngle(2f)
                        .setSwipeInMsgLayoutId(R.layout.tinder_swipe_in_msg_view)
                        .setSwipeOutMsgLayoutId(R.layout.tinder_swipe_out_msg_view));

        getExploreImages();

        binding.rejectbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.swipeView.doSwipe(false);
            }
        });
        binding.acceptbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.swipeView.doSwipe(true);

                // The accept swipe plays out while the screen stays open; three seconds later the
                // activity finishes.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 3000);

            }
        });

        binding.imagebackbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


    }

    private void getExploreImages() {
        HashMap<String, String> params = new HashMap<>();
        params.put("access_token", session.getAccessToken());
        // Post.AppendAuthKey receives the same map, so whatever it adds is sent along with the
        // access token.
        Post.AppendAuthKey(params);
        Call<ResponseBody> exploreCall = NetworkService.urlServices.explore_images_(params);
        exploreCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {

                String body = null;
                try {
                    // For an unsuccessful response Retrofit's body() is null, so the call throws
                    // into the catch and no cards are added.
                    body = response.body().string().trim();
                    Log.e(TAG, "onResponse: respone" + body);
                    if (body != null) {
                        JSONObject json = new JSONObject(body);
                        boolean status = json.getBoolean("status");
                        // Only a true status leads to parsing. Each element of "data" is read as a
                        // JSON string and mapped by Gson, so one bad element ends the loop and
                        // keeps the cards already added.
                        if (status) {
                            JSONArray dataArray = json.getJSONArray("data");

                            for (int i = 0; i < dataArray.length(); i++) {
                                getImagePostData = mGson.fromJson(dataArray.getString(i), GetImagePostData.class);
                                Log.e(TAG, "onResponse: getImagePostData" + getImagePostData);
                                imageList.add(getImagePostData);
                                // On Android, Retrofit delivers enqueue callbacks on the main
                                // thread, so views can be added here directly.
                                binding.swipeView.addView(new Tinder_image_card(getImagePostData, mContext, binding.swipeView));
                                Log.e(TAG, "onResponse:textList " + imageList);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }

        });


    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this activity first; MainActivity is then started with
        // "fragment" set to "ChatFragment".
        super.onBackPressed();
        Intent i = new Intent(ImageRecieveActivity.this, MainActivity.class);
        i.putExtra("fragment","ChatFragment");
        startActivity(i);
    }
}
