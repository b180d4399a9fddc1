/*
 * Takes the message text for a text post and, once it is not blank, opens SendActivity with it as
 * the "text" extra, then finishes so back does not return here. The send button rises in elevation
 * while pressed and drops back on release or cancel.
 */
package com.dallatro.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.Toast;

import com.dallatro.R;
import com.dallatro.databinding.ActivitySendTextBinding;

public class SendTextActivity extends AppCompatActivity implements View.OnClickListener, View.OnTouchListener {

    ActivitySendTextBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(getResources().getColor(R.color.main_background));
        }
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_send_text);
        initViews();
    }

    private void initViews() {
        binding.sendbtnback.setOnClickListener(this);
        binding.btnsendtext.setOnClickListener(this);
        binding.btnsendtext.setOnTouchListener(this);
        binding.gettxt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // The focus flag is ignored, so both gaining and losing focus call requestFocus;
                // when that succeeds, the window is set to keep the soft keyboard visible.
                if (view.requestFocus()) {
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sendbtnback:
                onBackPressed();
                break;
            case R.id.btnsendtext:
                sendText();
                break;
            default:
                break;
        }
    }

    private void sendText() {
        // Trimming makes whitespace-only input count as empty.
        String txt = binding.gettxt.getText().toString().trim();
        if (TextUtils.isEmpty(txt)) {
            Toast.makeText(this, "Please Write Something", Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(SendTextActivity.this, SendActivity.class);
            intent.putExtra("text", txt);
            startActivity(intent);
            // Finishing here means back from SendActivity skips this screen.
            finish();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // the user has started pressing the button
                ObjectAnimator z = ObjectAnimator.ofFloat(v, "translationZ", 16f);
                z.setDuration(150);
                z.setInterpolator(new DecelerateInterpolator());
                z.start();
                // Returning false leaves the event unconsumed, so the click listener still fires
                // after the animation starts.
                return false;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // the user has either canceled the touch or stopped pressing
                // the button
                ObjectAnimator z_default = ObjectAnimator.ofFloat(v, "translationZ", 0f);
                z_default.setDuration(150);
                z_default.setInterpolator(new AccelerateInterpolator());
                z_default.start();
                return false;
        }
        // Other actions, such as moves, leave the elevation unchanged.
        return false;
    }
}
