/*
 * Binds one text post to a swipeable card in a SwipePlaceHolderView. The constructor only stores
 * the post, context and view. The placeholder library then calls the @Resolve method, which
 * creates the session and fills the injected views. The swipe callbacks report the user's choice
 * to the server through ChatUtils. Because the session is created only on resolve, a card must be
 * resolved before any swipe reaches it.
 */
package com.dallatro.utils;

import android.content.Context;
import com.mindorks.placeholderview.annotations.View;
import android.widget.TextView;

import com.bumptech.glide.load.MultiTransformation;
import com.dallatro.R;
import com.dallatro.activity.TextRecieveActivity;
import com.dallatro.models.tinder_text_model.GetTextDataModel;
import com.dallatro.session.SessionManager;
import com.mindorks.placeholderview.SwipePlaceHolderView;
import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Resolve;
import com.mindorks.placeholderview.annotations.swipe.SwipeIn;
import com.mindorks.placeholderview.annotations.swipe.SwipeOut;
import com.mindorks.placeholderview.annotations.swipe.SwipeView;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

@Layout(R.layout.tinder_layout)

public class TinderCard {

    private static final String TAG = "TinderCard";
    private SessionManager session;
    @View(R.id.day)
    private TextView dateText;
    @View(R.id.posttxt)
    private TextView postText;
    @View(R.id.time)
    private TextView timetext;
    private GetTextDataModel getTextDataModel;
    private Context mContext;
    private SwipePlaceHolderView mSwipeView;
    @SwipeView
    private android.view.View cardView;
    TextRecieveActivity textRecieveActivity;

    public TinderCard(GetTextDataModel getTextDataModel, Context context, SwipePlaceHolderView swipeView) {

        this.getTextDataModel = getTextDataModel;
        mContext = context;
        mSwipeView = swipeView;

    }

    @Resolve
    private void onResolved() {
        // Created here rather than in the constructor, so both swipe handlers see a null session
        // until this method has run.
        session = new SessionManager(mContext);
        MultiTransformation multi = new MultiTransformation<>(
                new BlurTransformation(30),
                new RoundedCornersTransformation(Utils.dpToPx(7), 0, RoundedCornersTransformation.CornerType.TOP)
        );
        textRecieveActivity = new TextRecieveActivity();
        textRecieveActivity.finish();


        // dateText shows the post's creation date, formatted from its timestamp.
        postText.setText(getTextDataModel.getPostText());
        // get date format and time format.
        dateText.setText(StringUtils.getFormattedDateFromTimestamp(getTextDataModel.getCreateddate()));
    }

    @SwipeOut
    private void onSwipedOut() {
        // A swipe out rejects the post and a swipe in accepts it, both keyed by the post id and
        // the access token at swipe time; text cards pass "t" here, while image cards pass "i".
        ChatUtils.rejectExploreMessage(session.getAccessToken(), getTextDataModel.getId(), "t");
    }

    @SwipeIn
    private void onSwipeIn() {
        ChatUtils.acceptExploreMessage(session.getAccessToken(), getTextDataModel.getId(), "t");
    }
}
