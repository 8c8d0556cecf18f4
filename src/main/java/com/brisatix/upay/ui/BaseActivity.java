package com.brisatix.upay.ui;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Window;

import com.brisatix.upay.util.ResManager;
import com.brisatix.upay.util.UIUtils;

/**
 * Base of the SDK's screens: no title bar (they draw their own), landscape on a pad and portrait
 * on a phone, and mRes to find the SDK's resources by name.
 */
public class BaseActivity extends Activity {
	protected ResManager mRes;
	protected boolean isPad;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		mRes = new ResManager(getPackageName());
		isPad = UIUtils.isPad(this);
		setRequestedOrientation(isPad ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}
}
