/*
 * Forwards each WebView load-progress value (0 to 100) to the listener given at construction, then
 * lets the base WebChromeClient handle it as usual.
 */
package com.dallatro.utils;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class MyWebChromeClient extends WebChromeClient {

	private ProgressListener mListener;

	public MyWebChromeClient(ProgressListener mListener) {
		super();
		this.mListener = mListener;
	}

	public interface ProgressListener {
		void onUpdateProgress(int percentLoaded);
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		mListener.onUpdateProgress(newProgress);
		super.onProgressChanged(view, newProgress);
	}
}
