package com.dallatro.activity;

import android.support.v7.app.AppCompatActivity;

public class TextRecieveActivity extends AppCompatActivity {
}
