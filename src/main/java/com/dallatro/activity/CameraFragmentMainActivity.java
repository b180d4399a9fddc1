package com.dallatro.activity;

import android.support.v7.app.AppCompatActivity;

public class CameraFragmentMainActivity extends AppCompatActivity {
}
