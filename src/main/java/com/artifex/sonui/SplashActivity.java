/*
 * Shows the splash layout, then after two seconds opens ExplorerActivity and finishes itself.
 */
package com.artifex.sonui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.artifex.sonui.editor.BaseActivity;

public class SplashActivity extends BaseActivity
{
	private Handler mHandler;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(resources.ViewBindings.getLayoutId("sodk_splash"));
		// A Handler made in onCreate posts to the main thread's looper, so the Runnable runs on
		// the UI thread.
		mHandler = new Handler();
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				Intent intent = new Intent(SplashActivity.this, ExplorerActivity.class);
				startActivity(intent);
				SplashActivity.this.finish();
			}
		}, 2000); // 2000 is the delayed time in milliseconds.
	}

	@Override
	protected void onDestroy() {
		if (mHandler != null)
			mHandler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
}
