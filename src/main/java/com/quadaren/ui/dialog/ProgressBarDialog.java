/*
 * Shows a non-cancelable dialog with an optional title, message and confirm button, and a progress
 * bar on a 0-1000 scale that mirrors a progress value between 0 and 1. Values set before
 * createView are stored; building the view then animates the bar from progress to target over
 * duration. The animation runs on a background thread that advances the bar every 50ms. Each new
 * animation, and each direct setProgress after the view exists, bumps animationToken, which ends
 * any running loop so only the latest one moves the bar.
 */
package com.quadaren.ui.dialog;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.a1328pay.R;

/**
 * 带进度的对话框
 */
public class ProgressBarDialog extends BaseDialog {
    private View          rootView;
    private String        title;
    private String        message;
    private TextView      messageView;
    private ProgressBar   progressBar;
    private String        buttonText;
    private Button        confirmButton;
    /**
     * Generation counter: a worker loop runs only while this equals the value it read when it
     * started; volatile so the worker sees increments made on the UI thread.
     */
    private volatile int  animationToken = 0;
    private ConfirmListener confirmListener;

    public interface ConfirmListener {
        void onConfirm();
    }

    @Override
    int getThemeResId() {
        return R.style.dialog_normal;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (this.getDialog() == null) {
            return;
        }

        int screenWidth = this.getResources().getDisplayMetrics().widthPixels;
        WindowManager.LayoutParams lp = this.getDialog().getWindow().getAttributes();
        lp.width = (int) (screenWidth * 0.85F);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        this.getDialog().getWindow().setAttributes(lp);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
    }

    /**
     * Built once; title, message and button appear only if non-empty at this point, so later
     * setTitle or setButtonText calls do not change the built view.
     */
    @Override
    View createView() {
        if (rootView != null)
            return rootView;
        rootView = View.inflate(getActivity(), R.layout.ui_progressbar_dialog_layout, null);
        TextView labelTitle = (TextView) rootView.findViewById(R.id.progressbar_dialog_layout_title);
        messageView = (TextView) rootView.findViewById(R.id.dialog_middle_text);
        progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar);
        confirmButton = (Button) rootView.findViewById(R.id.button);
        View verticalLine = rootView.findViewById(R.id.ui_dialog_bottom_divider);
        rootView.findViewById(R.id.ui_dialog_top_divider);
        // set title
        if(title != null && !title.isEmpty()){
            labelTitle.setVisibility(View.VISIBLE);
            labelTitle.setText(title);
        }
        // set message
        if(message != null && !message.isEmpty()){
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(message);
        }

        // set button
        if (buttonText != null && !buttonText.isEmpty()) {
            confirmButton.setVisibility(View.VISIBLE);
            verticalLine.setVisibility(View.VISIBLE);
            confirmButton.setText(buttonText);
            final BaseDialog dialog = this;
            confirmButton.setOnClickListener(new View.OnClickListener() {

                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // The listener runs before the dialog is dismissed.
                    if (confirmListener != null) {
                        confirmListener.onConfirm();
                    }
                    dialog.dismissAllowingStateLoss();
                }
            });
        }

        // create view with progress
        progressBar.setMax(1000);
        // A progress of 0.3 becomes bar value 300, and the animation continues from there toward
        // target.
        int currentProgress = (int) (progress * 1000);
        progressBar.setProgress(currentProgress);
        animateProgress(progress, target, duration);

        return rootView;
    }

    /**
     * Returns without starting a thread when the target is not above the current value, so the bar
     * never moves backward here.
     */
    private void animateProgress(double currentProgress, double targetProgress, double durationMillis) {
        if (currentProgress >= targetProgress) {
            return;
        }
        animationToken++;
        double step = 50;
        // Bar units per 50ms tick: going from 0 to 0.5 over 1000ms gives (0.5*1000/1000)*50 = 25
        // units, reaching 500 after 20 ticks.
        final double stepSize = ((targetProgress - currentProgress) * 1000.0 / durationMillis) * step;
        final double current = currentProgress;

        Runnable progressRunnable = new Runnable() {
            @Override
            public void run() {
                // Captured on the worker thread; any later increment ends this loop at its next
                // check.
                int progressToken = animationToken;
                int i = 1;
                while (progressToken == animationToken) {
                    int addProgress = (int) (current * 1000 + stepSize * i);
                    // The bar only moves forward, so a step behind a progress already set by
                    // setProgress is not shown.
                    if (addProgress > progress * 1000) {
                        progressBar.setProgress(addProgress);
                    }
                    // progress follows the animated value in 0-1 units, so a later updateProgress
                    // starts from where the bar is.
                    if (progress < addProgress / 1000.0) {
                    	progress = addProgress / 1000.0;
                    }
                    i++;
                    SystemClock.sleep(50);
                    // Stops once the bar reaches the target, e.g. 500 for a target of 0.5.
                    if (progressBar.getProgress() >= (int)(targetProgress * 1000)) {
                        break;
                    }
                }
            }
        };
        new Thread(progressRunnable).start();
    }

    /**
     * set message
     */
    public ProgressBarDialog setMessage(String message) {
        if (rootView != null) {
            if (messageView != null)
                messageView.setText(message);
        } else {
            this.message = message;
        }
        return this;
    }

    /**
     * set title of this view
     */
    public ProgressBarDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * set progress,value is between 0 - 1
     */
    public ProgressBarDialog setProgress(double value) {
        // After the view exists, the value is applied at once and any running animation ends, but
        // only if it does not go below the current progress; before that, the value becomes the
        // target that createView animates to.
        if (rootView != null) {
            int currentProgress = (int) (value * 1000);
            if (progressBar != null && currentProgress >= progress * 1000) {
                animationToken++;
                progressBar.setProgress(currentProgress);
                progress = value;
            }
        } else {
            this.target = value;
        }
        return this;
    }

    /**
     * set progress with duration
     */
    public ProgressBarDialog setProgressWithDuration(double from, double to, double duration) {
        // Before the view exists, setProgress stores from as the target, which is then replaced by
        // to; progress is set to from so createView starts the bar there.
        setProgress(from);
        this.progress = from;
        this.target = to;
        this.duration = duration;
        return this;
    }

    /**
     * set duration of animation,value is (double)millis seconds
     */
    public ProgressBarDialog setDuration(double duration) {
        this.duration = duration;
        return this;
    }

    /**
     * set button text
     */
    public void setButtonText(String buttonText) {
        // The text is only stored; createView shows the button only when the text is non-empty at
        // that time.
        if (buttonText != "") {
            this.buttonText = buttonText;
        }
    }

    /**
     * update progress
     */
    public void updateProgress(double target, double duration) {
        // After the view exists, animates from the current progress; before that, records
        // progress, target and duration for createView.
        if (rootView != null) {
            animateProgress(progress, target, duration);
        } else {
            setProgressWithDuration(progress, target, duration);
        }
    }

    /**
     * set confirm listener
     */
    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    /**
     * Shared between the UI thread and the animation worker, hence volatile; target and duration
     * are read only when an animation starts.
     */
    volatile double progress = 0;
    double target   = 0;
    double duration = 1000;
}
