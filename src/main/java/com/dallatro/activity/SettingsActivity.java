/*
 * Shows the signed-in user's profile on a settings screen and sends each card to its own editing
 * screen, to logout, or back to the main screen. onCreate binds the layout and calls initviews,
 * which reads the stored user map once from SessionManager, loads the profile picture, fills the
 * name and email fields and wires one click handler and one touch handler shared by the cards.
 * Every navigation finishes this activity, and onResume repaints the text from the same cached
 * map.
 */
package com.dallatro.activity;

import android.animation.ObjectAnimator;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.dallatro.R;
import com.dallatro.databinding.ActivitySettingsBinding;
import com.dallatro.session.SessionManager;
import com.squareup.picasso.Picasso;

import java.util.HashMap;

public class SettingsActivity extends AppCompatActivity implements View.OnTouchListener, View.OnClickListener {
    Context mcontext;
    ActivitySettingsBinding binding;
    SessionManager session;
    private static final String TAG = "SettingsActivity";
    /**
     * Profile map read from the session in initviews, keyed by profile_pic, first_name, last_name
     * and email; onResume relies on it being set, which holds because onCreate always runs
     * initviews first.
     */
    HashMap<String, Object> user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_settings);
        mcontext = this;
        session = new SessionManager(getApplicationContext());
        initviews();
    }

    private void initviews() {
        session = new SessionManager(getApplicationContext());
        user = session.getUserDetails();
        Log.e(TAG, "image_name: " + user.get("profile_pic"));

        // Picasso loads asynchronously, appending the stored file name to the media base path,
        // scaling to 300 by 250 pixels and placing the result in profileImage when ready.
        Picasso.with(this)
                .load("https://media-host.example/files/web/" + user.get("profile_pic"))
                .resize(300, 250)
                .into(binding.profileImage);
        binding.cardbtnname.setOnClickListener(this);
        binding.cardbtnemail.setOnClickListener(this);
        binding.cardbtnpassword.setOnClickListener(this);
        binding.cardbtnlogout.setOnClickListener(this);
        // The back button gets a click handler but no touch handler, so unlike the cards it does
        // not lift when pressed.
        binding.settingsbtnback.setOnClickListener(this);
        binding.cardbtnimage.setOnClickListener(this);

        binding.cardbtnname.setOnTouchListener(this);
        binding.cardbtnemail.setOnTouchListener(this);
        binding.cardbtnpassword.setOnTouchListener(this);
        binding.cardbtnlogout.setOnTouchListener(this);
        binding.cardbtnimage.setOnTouchListener(this);

        // The casts expect the session map to hold these values as strings; any other type would
        // throw ClassCastException.
        binding.username.setText((String) user.get("first_name"));
        binding.userlname.setText((String) user.get("last_name"));
        binding.useremail.setText((String) user.get("email"));


    }

    /**
     * Swaps the content of rootLayout for the given fragment and records the swap on the back
     * stack under the name Fragment, so Back restores the previous content; a null fragment is
     * ignored.
     */
    protected void pushFragment(final Fragment fragment) {
        if (fragment == null)
            return;

        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            if (fragmentTransaction != null) {

                fragmentTransaction.replace(R.id.rootLayout, fragment);
                fragmentTransaction.addToBackStack("Fragment");
                fragmentTransaction.commit();
            }
        }
    }

    @Override
    public void onClick(View v) {


        // Each card opens its screen and finishes this one, so coming back later creates a fresh
        // SettingsActivity that reads the session again.
        switch (v.getId()) {

            case R.id.cardbtnname:
                startActivity(new Intent(SettingsActivity.this, NameChangingActivity.class));
                finish();
                break;
            case R.id.cardbtnemail:
                startActivity(new Intent(SettingsActivity.this, EmailChangingActivity.class));
                finish();
                break;
            case R.id.cardbtnpassword:
                startActivity(new Intent(SettingsActivity.this, PasswordChangingActivity.class));
                finish();
                break;
            case R.id.cardbtnlogout:
                // Logout is handed to SessionManager with false and an empty string; this activity
                // starts no other screen itself and just closes.
                session.logoutUser(false, "");
                finish();
                break;
            case R.id.cardbtnimage:
                startActivity(new Intent(SettingsActivity.this, ImageChangingActivity.class));
                finish();
                break;
            case R.id.settingsbtnback:
                startActivity(new Intent(SettingsActivity.this, MainActivity.class));
                finish();
                break;

        }

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false for every action leaves the event unconsumed, so the view still gets the
        // click that onClick handles.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // Raise the card while pressed
                ObjectAnimator raiseAnimator = ObjectAnimator.ofFloat(v, "translationZ", 16);
                raiseAnimator.setDuration(150);
                raiseAnimator.setInterpolator(new DecelerateInterpolator());
                raiseAnimator.start();
                return false;
            }
            case MotionEvent.ACTION_UP:
            // Cancel shares the up branch so a press that is interrupted or slides off still drops
            // the card back to 0.
            case MotionEvent.ACTION_CANCEL: {
                // Lower the card again on release
                ObjectAnimator lowerAnimator = ObjectAnimator.ofFloat(v, "translationZ", 0);
                lowerAnimator.setDuration(150);
                lowerAnimator.setInterpolator(new AccelerateInterpolator());
                lowerAnimator.start();
                return false;
            }
        }
        // Other actions, such as move, pass through with no animation.
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Text is rewritten from the map cached in initviews; the session is not read again here.
        binding.username.setText((String) user.get("first_name"));
        binding.userlname.setText((String) user.get("last_name"));
        binding.useremail.setText((String) user.get("email"));
    }
}
