/*
 * View holder for a chat row sent by the other party. It looks up the text and image layouts,
 * their content views and the two timestamp labels once, so ListMessageAdapter only toggles which
 * layout shows and fills it on each bind.
 */
package com.dallatro.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallatro.R;

class ItemMessageFriendHolder extends RecyclerView.ViewHolder {
    public TextView txtContent,timestampfriend,timestampFriendImage;
    public ImageView imagemessage;
    public LinearLayout layoutTextFriend, layoutImageFriend;

    public ItemMessageFriendHolder(View itemView) {
        super(itemView);
        txtContent = (TextView) itemView.findViewById(R.id.textContentFriend);
        imagemessage= (ImageView) itemView.findViewById(R.id.meesageimagefriend);
        layoutTextFriend= (LinearLayout) itemView.findViewById(R.id.layoutfreind);
        layoutImageFriend= (LinearLayout) itemView.findViewById(R.id.layoutMessageImageFriend);
        timestampfriend= (TextView) itemView.findViewById(R.id.textFriendtimestamp);
        timestampFriendImage= (TextView) itemView.findViewById(R.id.textFriendtimestampImage);
    }
}
