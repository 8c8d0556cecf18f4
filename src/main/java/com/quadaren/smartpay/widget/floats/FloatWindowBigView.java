/*
 * Builds the expanded floating window that shows the app's recorded HTTP log. The constructor
 * inflates the layout into itself, publishes the inner layout's declared size through static
 * fields, and loads the log text once. Log entries added later are therefore not shown until a new
 * instance is made. Both buttons hand control back to FloatWindowManager, hiding this view and
 * showing the small view, and clear empties the log first.
 */
package com.quadaren.smartpay.widget.floats;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.a1328pay.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quadaren.smartpay.AppLogger;
import com.quadaren.smartpay.service.FloatWindowManager;

public class FloatWindowBigView extends LinearLayout {

    /**
     * 记录大悬浮窗的宽度
     */
    public static int viewWidth;

    /**
     * 记录大悬浮窗的高度
     */
    public static int viewHeight;

    public FloatWindowBigView(final Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.layout_float_window_big, this);
        View view = findViewById(R.id.layout_big_window);
        // These fields are static, so each construction overwrites the size seen by every reader.
        // They hold the layout params' declared values, which can be a fixed size or a match or
        // wrap constant rather than a measured size.
        viewWidth = view.getLayoutParams().width;
        viewHeight = view.getLayoutParams().height;
        TextView tv_content = (TextView) findViewById(R.id.tv_content);
        Button btn_clear = (Button) findViewById(R.id.clear);
        Button btn_back = (Button) findViewById(R.id.back);

        String log = AppLogger.readHttpLog(context);
        tv_content.setText(log);

        btn_clear.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                AppLogger.clearHttpLog(context);
                FloatWindowManager.hideBigView(context);
                FloatWindowManager.showSmallView(context);
            }
        });
        btn_back.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                FloatWindowManager.hideBigView(context);
                FloatWindowManager.showSmallView(context);
            }
        });

    }

}
