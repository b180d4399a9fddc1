/*
 * Sets the page title from the extra, loads the given URL into the web view and shows load
 * progress in a bar. MyWebChromeClient reports the progress back through ProgressListener, and the
 * bar hides at 100 percent.
 */
package com.dallatro.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebViewClient;

import com.dallatro.R;
import com.dallatro.databinding.ActivityStaticPageBinding;
import com.dallatro.utils.MyWebChromeClient;

/**
 * Shows the privacy policy or the terms ("staticpage" extra) from the web page at the "URL" extra.
 */
public class StaticPageActivity extends AppCompatActivity implements MyWebChromeClient.ProgressListener {
    ActivityStaticPageBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_static_page);
        // Any other value, including a missing extra, selects the terms title.
        binding.pagetitle.setText("privacy".equals(getIntent().getStringExtra("staticpage")) ? R.string.bb_privacy : R.string.bb_terms);
        binding.staticbtnback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // A plain WebViewClient keeps followed links inside this web view instead of handing them
        // to a browser.
        binding.pagewebview.setWebViewClient(new WebViewClient());
        binding.pagewebview.setWebChromeClient(new MyWebChromeClient(this));
        binding.pagewebview.loadUrl(getIntent().getStringExtra("URL"));
    }

    @Override
    public void onUpdateProgress(int percentLoaded) {
        binding.pageprogress.setProgress(percentLoaded);
        // A value of 40 shows the bar at 40; 100 or more hides it.
        binding.pageprogress.setVisibility(percentLoaded < 100 ? View.VISIBLE : View.GONE);
    }
}
