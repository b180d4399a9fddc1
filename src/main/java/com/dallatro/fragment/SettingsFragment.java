/*
 * Shows the signed-in user's name, surname, email and profile picture, read from SessionManager,
 * and turns each settings card into a navigation action. onCreateView colors the host window,
 * inflates the data-bound layout, loads the user map and then calls initViews, which fills the
 * views and registers this fragment as click and touch listener. onClick routes each card to a
 * change screen, a static page or the logout dialog. onResume reads the session again and rebinds
 * the same views.
 */
package com.dallatro.fragment;

import android.animation.ObjectAnimator;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.dallatro.R;
import com.dallatro.activity.EmailChangingActivity;
import com.dallatro.activity.ImageChangingActivity;
import com.dallatro.activity.MainActivity;
import com.dallatro.activity.NameChangingActivity;
import com.dallatro.activity.PasswordChangingActivity;
import com.dallatro.activity.StaticPageActivity;
import com.dallatro.databinding.FragmentSettingsBinding;
import com.dallatro.services.NetworkService;
import com.dallatro.session.SessionManager;
import com.squareup.picasso.Picasso;

import java.util.HashMap;

public class SettingsFragment extends Fragment implements View.OnClickListener, View.OnTouchListener {


    private static final String TAG = "SettingsFragment";
    /**
     * Context, user map, session and binding are all assigned in onCreateView, so they are null
     * until that runs, and initViews, onClick and buildAlertDialog depend on them.
     */
    Context context;
    HashMap<String,Object> user;
    SessionManager session;
    FragmentSettingsBinding binding;
    public SettingsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The host activity must be a MainActivity, or the cast throws ClassCastException;
        // fragmentSelection receives the string profile for this screen.
        Window window = getActivity().getWindow();
        ((MainActivity) getActivity()).fragmentSelection("profile");
        // Window.setStatusBarColor exists only from Lollipop (API 21), so older devices keep their
        // default status bar color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(getResources().getColor(R.color.main_background));
        }
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        // Binding, session and user must be set before initViews, which reads all three to load
        // the picture and fill the text views.
        context = getActivity();
        binding= DataBindingUtil.inflate(inflater,R.layout.fragment_settings,container,false);
        session = new SessionManager(getActivity());
        user = session.getUserDetails();
        initViews();
        View view=binding.getRoot();
        binding.profileImage.setImageDrawable(null);
        return view;
    }

    private void initViews() {
        // The picture URL is BASE_URL with the profile_pic value appended; if that value is null,
        // string concatenation appends the text null. The placeholder drawable is shown while the
        // download is in progress.
        Picasso.with(context).load(NetworkService.BASE_URL +user.get("profile_pic") )
                .placeholder(R.drawable.profileimage)
                .into(binding.profileImage);
        binding.cardbtnname.setOnClickListener(this);
        binding.cardbtnemail.setOnClickListener(this);
        binding.cardbtnpassword.setOnClickListener(this);
        binding.cardbtnlogout.setOnClickListener(this);
        binding.settingsbtnback.setOnClickListener(this);
        binding.cardbtnimage.setOnClickListener(this);
        binding.cardbtnprivacy.setOnClickListener(this);
        binding.cardbtntermsandcondtion.setOnClickListener(this);
        binding.cardbtnname.setOnTouchListener(this);
        binding.cardbtnemail.setOnTouchListener(this);
        binding.cardbtnpassword.setOnTouchListener(this);
        binding.cardbtnlogout.setOnTouchListener(this);
        binding.cardbtnimage.setOnTouchListener(this);
        binding.username.setText((String) user.get("first_name") );
        binding.userlname.setText((String) user.get("last_name") );
        binding.useremail.setText((String) user.get("email") );
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; only views registered in initViews reach this, and
        // an id with no case falls through the switch and does nothing.
        switch (v.getId()){
            case R.id.cardbtnname:

                startActivity(new Intent(context, NameChangingActivity.class));
                break;

            case R.id.cardbtnemail:

                startActivity(new Intent(context, EmailChangingActivity.class));
                break;

            case R.id.cardbtnpassword:

                startActivity(new Intent(context, PasswordChangingActivity.class));
                break;

            case R.id.cardbtnlogout:

                buildAlertDialog();

                break;

            case R.id.settingsbtnback:
                getActivity().onBackPressed();
                break;
            case R.id.cardbtnimage:
                startActivity(new Intent(context, ImageChangingActivity.class));
                break;
            case R.id.cardbtnprivacy:
                Intent privacyIntent = new Intent(context, StaticPageActivity.class);
                // Both static-page cards open the same StaticPageActivity and differ only in the
                // staticpage tag and the URL extra passed with it.
                privacyIntent.putExtra("staticpage","privacy");
                privacyIntent.putExtra("URL","http://site.example/privacy.html");
                startActivity(privacyIntent);
                break;
            case R.id.cardbtntermsandcondtion:
                Intent termsIntent = new Intent(context, StaticPageActivity.class);
                termsIntent.putExtra("staticpage","terms");
                termsIntent.putExtra("URL","http://site.example/terms.html");
                startActivity(termsIntent);
                break;
        }

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        ObjectAnimator animation;
        // Pressing a card animates its translationZ to 16 over 150 ms, decelerating; releasing or
        // cancelling animates it back to 0, accelerating, and other actions such as moves change
        // nothing.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                animation = ObjectAnimator.ofFloat(v, "translationZ", 16f);
                animation.setDuration(150);
                animation.setInterpolator(new DecelerateInterpolator());
                animation.start();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                animation = ObjectAnimator.ofFloat(v, "translationZ", 0f);
                animation.setDuration(150);
                animation.setInterpolator(new AccelerateInterpolator());
                animation.start();
                break;
            default:
        }
        // Returning false leaves the event unconsumed, so the view still processes it and the
        // click listener fires after the release.
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reads the session again on every resume, so details stored since the last read are
        // shown; these locals are separate from the fields set in onCreateView.
        SessionManager session = new SessionManager(getActivity());
        HashMap<String,Object> user = session.getUserDetails();
        binding.username.setText((String) user.get("first_name") );
        binding.userlname.setText((String) user.get("last_name") );
        binding.useremail.setText((String) user.get("email") );
        // Unlike initViews this load has no placeholder and scales the decoded image to 300 by 250
        // pixels before it is set on the view.
        Picasso.with(context).load(NetworkService.BASE_URL +user.get("profile_pic") )
                .resize(300,250)
                .into(binding.profileImage);
    }

    private void buildAlertDialog() {
        View alertView = LayoutInflater.from(context).inflate(R.layout.alert_dialog_logout,null);

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        // set the logout layout as the dialog's content
        alertDialogBuilder.setView(alertView);
        // With setCancelable(false) back presses and outside taps do not close the dialog, so it
        // ends only through Logout or Cancel.
        alertDialogBuilder
                .setCancelable(false)
                .setPositiveButton("Logout",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,int id) {
                                // Calls session.logoutUser(false, "") and then finishes the host
                                // activity, closing this screen with it.
                                session.logoutUser(false,"");
                                getActivity().finish();
                            }
                        })

                .setNegativeButton("Cancel",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,int id) {
                                // if this button is clicked, just close
                                // the dialog box and do nothing
                                dialog.cancel();
                            }
                        });

        // create alert dialog
        AlertDialog alertDialog = alertDialogBuilder.create();
        // show it
        alertDialog.show();
    }
}
