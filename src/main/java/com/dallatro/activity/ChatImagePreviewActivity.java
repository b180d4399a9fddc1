/*
 * Fills the name label and loads the image at creation, showing a default drawable until Picasso
 * finishes.
 */
package com.dallatro.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.dallatro.R;
import com.dallatro.databinding.ActivityChatImagePreviewBinding;
import com.squareup.picasso.Picasso;

/**
 * Shows a chat image large: the URL comes as "chatimageprev", the chat partner's name as
 * "freindname".
 */
public class ChatImagePreviewActivity extends AppCompatActivity {
    private ActivityChatImagePreviewBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_chat_image_preview);
        binding.previewfriendname.setText(getIntent().getStringExtra("freindname"));
        // Picasso loads asynchronously, so the placeholder stays until the image arrives or the
        // load fails.
        Picasso.with(this).load(getIntent().getStringExtra("chatimageprev")).placeholder(R.drawable.defaultimage).into(binding.chatpreviewimage);
    }
}
