/*
 * View holder for a chat row sent by the current user, using the user layout's ids. It caches the
 * text and image layouts, the message text, the image view and one timestamp for each layout;
 * ListMessageAdapter shows or hides these on bind.
 */
package com.dallatro.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallatro.R;

class ItemMessageUserHolder extends RecyclerView.ViewHolder {
    public TextView txtContent,timestampuser,timestampUserImage;
    public ImageView imagemessage;
    public LinearLayout layoutTextUser, layoutImageUser;

    public ItemMessageUserHolder(View itemView) {
        super(itemView);
        txtContent = (TextView) itemView.findViewById(R.id.textContentUser);
        imagemessage= (ImageView) itemView.findViewById(R.id.messageimageuser);
        layoutTextUser= (LinearLayout) itemView.findViewById(R.id.layoutuser);
        layoutImageUser= (LinearLayout) itemView.findViewById(R.id.layoutMessageImageUser);
        timestampuser= (TextView) itemView.findViewById(R.id.textUsertimestamp);
        timestampUserImage= (TextView) itemView.findViewById(R.id.textUsertimestampImage);

    }
}
