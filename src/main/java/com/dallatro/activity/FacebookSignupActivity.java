/*
 * Shows the Facebook sign-up layout in onCreate. Its two fields start as null and false, and this
 * class does not change them.
 */
package com.dallatro.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.dallatro.R;

public class FacebookSignupActivity extends AppCompatActivity {
    private static final String TAG = "FacebookSignupActivity";
    String  gender_string = null;
    public boolean isinfoClicked= false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_facebook_signup);
    }
}
