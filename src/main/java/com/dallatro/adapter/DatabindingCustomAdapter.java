/*
 * Supplies the data binding handlers for the imageUrl attribute, loading the URL into an image
 * view through Picasso, with ic_action_name shown while loading and on error. Both overloads serve
 * the same attribute, and the binding compiler picks the CircleImageView one for views of that
 * type and the ImageView one for all others.
 */
package com.dallatro.adapter;

import android.databinding.BindingAdapter;
import android.util.Log;
import android.widget.ImageView;

import com.dallatro.R;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

public class DatabindingCustomAdapter {

    private static final String TAG = "DatabindingCustomAdapte";


    //loads the image url into the imageview using the picasso image loading library, falling back to a default avatar when the url is empty.
    @BindingAdapter(value={"bind:imageUrl"})
    public static void loadImage(ImageView view, String imageUrl) {
        Log.e(TAG, "loadImage() ImageView = [" + view + "], imageUrl = [" + imageUrl + "]");
        // imageUrl must not be null. An empty string loads a fixed default avatar address instead.
        if (imageUrl.isEmpty()) {
            String defaultAvatarUrl="https://share.okdothis.com/assets/default-avatar-c246f74ff56d382424ac2c750e40b0a6.png?w=64&h=64";
            Picasso.with(view.getContext())
                    .load(defaultAvatarUrl)
                    .placeholder(R.drawable.ic_action_name)
                    .error(R.drawable.ic_action_name)
                    .into(view);
        } else {
            // Only spaces are escaped, so "a b.png" loads as "a%20b.png" and other characters pass
            // through unchanged.
            String escapedUrl = imageUrl.replaceAll(" ", "%20");
            Picasso.with(view.getContext()).load(escapedUrl).placeholder(R.drawable.ic_action_name)
                    .error(R.drawable.ic_action_name)
                    .into(view);
        }

    }


    /**
     * CircleImageView views bind here and skip the empty-url branch, so they never get the default
     * avatar.
     */
    @BindingAdapter(value={"bind:imageUrl"})
    public static void loadImage(CircleImageView view, String imageUrl) {
        String escapedUrl = imageUrl.replaceAll(" ", "%20");
        Picasso.with(view.getContext()).load(escapedUrl).placeholder(R.drawable.ic_action_name)
                .error(R.drawable.ic_action_name)
                .into(view);
    }

}
