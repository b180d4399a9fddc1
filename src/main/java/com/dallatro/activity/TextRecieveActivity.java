/*
 * Sets up a card-stack swipe view sized to the screen and fills it from the server after the
 * response arrives. Cards move by gesture or by the accept and reject buttons. The Application
 * object, cast to Controller, supplies the text count that decides whether the empty message
 * shows. The session supplies the access token for the request. Going back reopens MainActivity
 * with the chat fragment named in the intent.
 */
package com.dallatro.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;

import com.google.gson.Gson;
import com.dallatro.R;
import com.dallatro.controller.Controller;
import com.dallatro.databinding.ActivityTextRecieveBinding;
import com.dallatro.models.tinder_text_model.GetTextDataModel;
import com.dallatro.models.tinder_text_model.GetTextMainModel;
import com.dallatro.security.Post;
import com.dallatro.services.NetworkService;
import com.dallatro.session.SessionManager;
import com.dallatro.utils.TinderCard;
import com.dallatro.utils.Utils;
import com.mindorks.placeholderview.SwipeDecor;

import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Text twin of ImageRecieveActivity: shows explore texts fetched from the server as a swipeable
 * card stack; swiping in accepts a card and swiping out rejects it.
 */
public class TextRecieveActivity extends AppCompatActivity {
    private ActivityTextRecieveBinding binding;
    private SessionManager session;
    private Controller mController;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_text_recieve);
        // The application context is what makes the cast to Controller valid, and the same context
        // goes to every card.
        mContext = getApplicationContext();
        mController = (Controller) mContext;
        session = new SessionManager(mContext);

        initViews();
    }

    private void initViews() {
        try {
            // A missing or non-numeric count is caught and logged, and the empty message keeps its
            // layout visibility.
            int count = Integer.parseInt(mController.getPostDataModel.getmTextCount());
            // A count of zero or less shows the empty message.
            binding.nopist.setVisibility(count > 0 ? View.GONE : View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Card height is the screen height less this margin: if dpToPx(160) gives 480 on a 1920 px
        // screen, the cards are 1440 px tall.
        int bottomMargin = Utils.dpToPx(160);
        Point windowSize = Utils.getDisplaySize(getWindowManager());
        // At most four cards are shown at once, undo is on, and each card is as wide as the
        // screen.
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

        // The request returns at once, and cards are added only when the response arrives.
        getExploreTexts();

        binding.rejectbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Swipes the top card out, the same as rejecting it by gesture.
                binding.swipeView.doSwipe(false);
            }
        });
        binding.acceptbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Swipes the top card in, the same as accepting it by gesture.
                binding.swipeView.doSwipe(true);
            }
        });
        binding.textbackbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void getExploreTexts() {
        HashMap<String, String> map = new HashMap<>();
        map.put("access_token", session.getAccessToken());
        Post.AppendAuthKey(map);
        NetworkService.urlServices.explore_texts_(map).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                try {
                    GetTextMainModel model = new Gson().fromJson(response.body().string(), GetTextMainModel.class);
                    // A status of null or false adds nothing; otherwise one card is added per
                    // text, in the server's order.
                    if (Boolean.TRUE.equals(model.getStatus())) {
                        for (GetTextDataModel text : model.getData()) {
                            binding.swipeView.addView(new TinderCard(text, mContext, binding.swipeView));
                        }
                    }
                } catch (Exception e) {
                    // Read and parse errors are only logged and leave the stack as it was.
                    e.printStackTrace();
                }
            }

            // A network failure leaves the stack empty and shows no message.
            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The super call finishes this screen, and the new intent then starts MainActivity with
        // the chat fragment's name under "fragment".
        super.onBackPressed();
        Intent i = new Intent(TextRecieveActivity.this, MainActivity.class);
        i.putExtra("fragment", "ChatFragment");
        startActivity(i);
    }
}
