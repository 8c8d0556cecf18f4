package com.quadaren.smartpay;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.util.Log;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.quadaren.service.base.BaseActivity;
import com.quadaren.smartpay.webview.webview.WebViewActivity;
import com.brisatix.upay.util.StringUtil;

public class ProgressWebChromeClient extends WebChromeClient{

    private WebViewActivity activity;
    private ProgressBar progressBar;
    private int lastProgress;
    private boolean finishing;

    public ProgressWebChromeClient(BaseActivity activity, ProgressBar progressBar) {
        super();
        this.finishing = false;
        // The activity passed in must be a WebViewActivity, or this cast throws.
        this.activity = (WebViewActivity) activity;
        this.progressBar = progressBar;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        Log.e("webchrome","onReceivedTitle="+title);
        if(StringUtil.isNotEmpty(title))
            activity.setTitle(title);
        super.onReceivedTitle(view, title);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // The bar's current value becomes the start of the next animation.
        lastProgress = progressBar.getProgress();
        // While a fade runs, further reports of 100 fall through to animateProgressTo without
        // showing the bar again.
        if (newProgress >= 100 && !finishing) {
            finishing = true;
            progressBar.setProgress(newProgress);
            fadeOutProgress(progressBar.getProgress());
        } else {
            if (newProgress < 100) {
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setAlpha(1.0f);
            }
            animateProgressTo(newProgress);
        }
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        return super.onJsAlert(view, url, message, result);
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        return super.onJsConfirm(view, url, message, result);
    }

    private final String scheme = "jsbridge://";
    private String lastPrompt = "";  //区分短期内的相同提示命令
    private long lastPromptTime;

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        if (StringUtil.isNotEmpty(message) && message.startsWith(scheme)) {
            if (message.equals(lastPrompt)) { //如果提示消息内容一样
                // Repeats are timed from the last intercepted prompt, whether or not it was
                // dispatched. For example, the same command sent every 500 ms is dispatched once,
                // because each repeat moves lastPromptTime forward.
                if (System.currentTimeMillis() - lastPromptTime > 1000) {  //距上次超过一秒才执行
                    PluginBridge.dispatchJsUrl(view, message);
                }
            } else {
                //如果本次的提示消息和上次不一样则直接执行
                PluginBridge.dispatchJsUrl(view, message);
            }
            lastPrompt = message;
            lastPromptTime = System.currentTimeMillis();
            // confirm(null) ends the pending prompt() call in the page, and returning true keeps
            // the WebView from showing a dialog.
            result.confirm(null);
            return true;
        }
        return super.onJsPrompt(view, url, message, defaultValue, result);
    }

    private void animateProgressTo(int progress) {
        ObjectAnimator animator = ObjectAnimator.ofInt(progressBar, "progress",
                lastProgress, progress);
        // A 300 ms decelerating tween on the bar's progress property, from lastProgress to the
        // target.
        animator.setDuration(300);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.start();
    }

    private void fadeOutProgress(final int start) {
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(progressBar, "alpha",
                1.0f, 0f);
        alphaAnimator.setDuration(1500);
        alphaAnimator.setInterpolator(new DecelerateInterpolator());
        alphaAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = animation.getAnimatedFraction();
                // Progress rises linearly with the animated fraction from start to 100. For
                // example, start 80 at fraction 0.5 gives 90.
                int progress = (int) (start + (100 - start) * fraction);
                progressBar.setProgress(progress);
            }
        });

        alphaAnimator.addListener(new AnimatorListenerAdapter()
        {
            @Override
            public void onAnimationEnd(Animator animation)
            {
                // Resetting the bar to 0 and clearing finishing readies it for the next page load.
                progressBar.setProgress(0);
                progressBar.setVisibility(View.GONE);
                finishing = false;
            }
        });
        alphaAnimator.start();
    }
}
