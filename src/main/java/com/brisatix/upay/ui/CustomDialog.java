package com.brisatix.upay.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brisatix.upay.util.ResManager;

/**
 * The SDK's result and tip dialog: an icon, a title, a content view and one button.
 */
public class CustomDialog extends Dialog {

	public interface OnOKClickListener {
		void onOKClick();
	}

	public interface OnBackClickListener {
		void onBackClick();
	}

	private final ImageView ivResult;
	private final TextView tvResult;
	private final LinearLayout llContent;
	private final Button btnOK;
	private OnBackClickListener backClickListener;

	public CustomDialog(Context context, ResManager res) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(res.getLayout("custom_dialog"));
		setCanceledOnTouchOutside(false);
		ivResult = (ImageView) findViewById(res.getId("iv_result"));
		tvResult = (TextView) findViewById(res.getId("tv_result"));
		llContent = (LinearLayout) findViewById(res.getId("ll_content"));
		btnOK = (Button) findViewById(res.getId("btn_ok"));
	}

	/**
	 * @param resId a drawable, or 0 for none
	 */
	public void setIvResult(int resId) {
		ivResult.setVisibility(resId == 0 ? View.GONE : View.VISIBLE);
		ivResult.setImageResource(resId);
	}

	public void setTvResult(String text) {
		tvResult.setText(text);
	}

	/**
	 * Shows this view as the dialog's content, in place of any earlier one.
	 */
	public void addContentView(View view) {
		llContent.removeAllViews();
		llContent.addView(view);
	}

	/**
	 * The button closes the dialog, then tells the listener.
	 */
	public void setBtnOK(String text, final OnOKClickListener listener) {
		btnOK.setText(text);
		btnOK.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
				listener.onOKClick();
			}
		});
	}

	/**
	 * Back closes the dialog, then tells the listener.
	 */
	public void setBackClickListener(OnBackClickListener listener) {
		backClickListener = listener;
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		if (backClickListener != null) {
			backClickListener.onBackClick();
		}
	}

	@Override
	public void dismiss() {
		super.dismiss();
		llContent.removeAllViews();
	}
}
