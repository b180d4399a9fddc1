package com.dallatro.activity;

import android.support.v7.app.AppCompatActivity;

public class ChatImagePreviewActivity extends AppCompatActivity {
}
