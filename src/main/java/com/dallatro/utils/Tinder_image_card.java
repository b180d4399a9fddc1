/*
 * Binds one image post to a swipeable card in a SwipePlaceHolderView, in the same way as the text
 * card. The @Resolve method builds the session, loads the post image with Glide and shows the
 * formatted creation date. The swipe callbacks accept or reject the post through ChatUtils,
 * passing "i" as the final argument. The session exists only after resolve, so swipes must come
 * after it.
 */
package com.dallatro.utils;

import android.content.Context;
import com.mindorks.placeholderview.annotations.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.dallatro.R;
import com.dallatro.models.getimagepost.GetImagePostData;
import com.dallatro.session.SessionManager;
import com.mindorks.placeholderview.SwipePlaceHolderView;
import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Resolve;
import com.mindorks.placeholderview.annotations.swipe.SwipeIn;
import com.mindorks.placeholderview.annotations.swipe.SwipeOut;
import com.mindorks.placeholderview.annotations.swipe.SwipeView;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

@Layout(R.layout.tinder_image_layout)
public class Tinder_image_card {

    private static final String TAG = "TinderCard";
    /**
     * Read once, when the class loads, from the image.domain system property, with a built-in
     * default; it is joined to each post's image path by plain concatenation, so no separator is
     * added between them.
     */
    private static final String IMAGE_DOMAIN = System.getProperty("image.domain", "https://app-server.example");
    private SessionManager session;
    @View(R.id.postimages)
    private ImageView postImage;
    @View(R.id.timedate)
    private TextView mtimedate;

    private GetImagePostData getImagePostData;
    private Context mContext;
    private SwipePlaceHolderView mSwipeView;
    @SwipeView
    private android.view.View cardView;

    public Tinder_image_card(GetImagePostData getImagePostData, Context context, SwipePlaceHolderView swipeView) {

        this.getImagePostData = getImagePostData;
        mContext = context;
        mSwipeView = swipeView;

    }

    @Resolve
    private void onResolved() {
        session = new SessionManager(mContext);
        MultiTransformation multi = new MultiTransformation<>(
                new BlurTransformation(30),
                new RoundedCornersTransformation(Utils.dpToPx(7), 0, RoundedCornersTransformation.CornerType.TOP)

        );
        // Glide fetches the combined URL asynchronously and sets the image on postImage when it
        // arrives.
        Glide.with(mContext).load(IMAGE_DOMAIN + getImagePostData.getPostImage()).into(postImage);
        mtimedate.setText(StringUtils.getFormattedDateFromTimestamp(getImagePostData.getCreateddate()));

    }

    @SwipeOut
    private void onSwipedOut() {
        ChatUtils.rejectExploreMessage(session.getAccessToken(), getImagePostData.getId(), "i");
    }

    @SwipeIn
    private void onSwipeIn() {
        ChatUtils.acceptExploreMessage(session.getAccessToken(), getImagePostData.getId(), "i");
    }
}
