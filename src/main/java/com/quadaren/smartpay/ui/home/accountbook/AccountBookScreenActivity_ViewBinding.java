/*
 * Connects the filter screen's fifteen tappable views to the activity. The constructor looks up
 * each view by resource id through the supplied finder. It then attaches a listener that passes
 * every tap to target.widgetClick, so a single activity method tells the views apart by the view
 * it receives. The views are kept in fields only so that unbind can later remove those listeners
 * and drop the references. After that the binding is spent, and a second unbind throws.
 */
package com.quadaren.smartpay.ui.home.accountbook;

import android.view.View;

import butterknife.Unbinder;

import com.a1328pay.R;
import com.quadaren.smartpay.ClickListener;
import com.quadaren.smartpay.ViewFinder;

public class AccountBookScreenActivity_ViewBinding<T extends AccountBookScreenActivity> implements Unbinder {

	/**
	 * Activity that receives the forwarded clicks. It also serves as the bound/unbound flag,
	 * because unbind checks it first and sets it to null at the end.
	 */
	protected T target;

	/**
	 * Each field keeps one looked-up view so unbind can reach it later; nothing else in this class
	 * reads them.
	 */
	private View llWechat, llAlipay, llQq, llChuzhi, tvPayCode, tvPhonePay, tvMaya, tvPcPay, tvStartTime, tvEndTime;
	private View tvPaySuccess, tvPayFail, tvRefund, btnReset, btnConfirm;

	/**
	 * source goes to the finder unchanged, and the finder decides how to search it. Along with
	 * each id, the constructor passes a description naming the method the view is bound to.
	 */
	public AccountBookScreenActivity_ViewBinding(final T target, ViewFinder finder, Object source) {
		this.target = target;

		// Every block below follows this pattern: look up the view by id, then install a listener
		// whose doClick calls widgetClick with the tapped view.
		llWechat = finder.findRequiredView(source, R.id.ll_wechat, "method 'widgetClick'");
		llWechat.setOnClickListener(new ClickListener() {
			public void doClick(View view) {
				target.widgetClick(view);
			}
		});

		llAlipay = finder.findRequiredView(source, R.id.ll_alipay, "method 'widgetClick'");
		llAlipay.setOnClickListener(new ClickListener() {
			public void doClick(View view) {
				target.widgetClick(view);
			}
		});

		llQq = finder.findRequiredView(source, R.id.ll_qq, "method 'widgetClick'");
		llQq.setOnClickListener(new ClickListener() {
			public void doClick(View view) {
				target.widgetClick(view);
			}
		});

		llChuzhi = finder.findRequiredView(source, R.id.ll_chuzhi, "method 'widgetClick'");
		llChuzhi.setOnClickListener(new ClickListener() {
			public void doClick(View view) {
				target.widgetClick(view);
			}
		});

		tvPayCode = finder.findRequiredView(source, R.id.tv_pay_code, "method 'widgetClick'");
		tvPayCode.setOnClickListener(new ClickListener() {
			public void doClick(View view) {
				target.widgetClick(view);
			}
		});

		tvPhonePay = finder.findRequiredView(source, R.id.tv_phone_pay, "method 'widgetClick'");
		tvPhonePay.setOnClickListener(new ClickListener() {
			public void doClick(View view) {
				target.widgetClick(view);
			}
		});

		tvMaya = finder.findRequiredView(source, R.id.tv_maya, "method 'widgetClick'");
		tvMaya.setOnClickListener(new ClickListener() {
			public void doClick(View view) {
				target.widgetClick(view);
			}
		});

		tvPcPay = finder.findRequiredView(source, R.id.tv_pc_pay, "method 'widgetClick'");
		tvPcPay.setOnClickListener(new ClickListener() {
			public void doClick(View view) {
				target.widgetClick(view);
			}
		});

		// The start and end time views use the same shared handler as the payment-type options
		// above and the status options below.
		tvStartTime = finder.findRequiredView(source, R.id.tvStartTime, "method 'widgetClick'");
		tvStartTime.setOnClickListener(new ClickListener() {
			public void doClick(View view) {
				target.widgetClick(view);
			}
		});

		tvEndTime = finder.findRequiredView(source, R.id.tvEndTime, "method 'widgetClick'");
		tvEndTime.setOnClickListener(new ClickListener() {
			public void doClick(View view) {
				target.widgetClick(view);
			}
		});

		tvPaySuccess = finder.findRequiredView(source, R.id.tv_pay_success, "method 'widgetClick'");
		tvPaySuccess.setOnClickListener(new ClickListener() {
			public void doClick(View view) {
				target.widgetClick(view);
			}
		});

		tvPayFail = finder.findRequiredView(source, R.id.tv_pay_fail, "method 'widgetClick'");
		tvPayFail.setOnClickListener(new ClickListener() {
			public void doClick(View view) {
				target.widgetClick(view);
			}
		});

		tvRefund = finder.findRequiredView(source, R.id.tv_refund, "method 'widgetClick'");
		tvRefund.setOnClickListener(new ClickListener() {
			public void doClick(View view) {
				target.widgetClick(view);
			}
		});

		// Reset and confirm are bound the same way, so widgetClick must also recognise these two
		// ids.
		btnReset = finder.findRequiredView(source, R.id.btnReset, "method 'widgetClick'");
		btnReset.setOnClickListener(new ClickListener() {
			public void doClick(View view) {
				target.widgetClick(view);
			}
		});

		btnConfirm = finder.findRequiredView(source, R.id.btnConfirm, "method 'widgetClick'");
		btnConfirm.setOnClickListener(new ClickListener() {
			public void doClick(View view) {
				target.widgetClick(view);
			}
		});

	}

	/**
	 * Undoes the constructor. For each view, the listener is cleared before the field is nulled,
	 * because once the field is null nothing is left to reach the view.
	 */
	@Override
	public void unbind() {
		// A null target means unbind already ran; failing here stops a second call from
		// dereferencing the nulled view fields.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		llWechat.setOnClickListener(null);
		llWechat = null;
		llAlipay.setOnClickListener(null);
		llAlipay = null;
		llQq.setOnClickListener(null);
		llQq = null;
		llChuzhi.setOnClickListener(null);
		llChuzhi = null;
		tvPayCode.setOnClickListener(null);
		tvPayCode = null;
		tvPhonePay.setOnClickListener(null);
		tvPhonePay = null;
		tvMaya.setOnClickListener(null);
		tvMaya = null;
		tvPcPay.setOnClickListener(null);
		tvPcPay = null;
		tvStartTime.setOnClickListener(null);
		tvStartTime = null;
		tvEndTime.setOnClickListener(null);
		tvEndTime = null;
		tvPaySuccess.setOnClickListener(null);
		tvPaySuccess = null;
		tvPayFail.setOnClickListener(null);
		tvPayFail = null;
		tvRefund.setOnClickListener(null);
		tvRefund = null;
		btnReset.setOnClickListener(null);
		btnReset = null;
		btnConfirm.setOnClickListener(null);
		btnConfirm = null;

		// Cleared last, which marks the binding as spent for the check at the top.
		target = null;
	}
}
