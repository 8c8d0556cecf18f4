/*
 * Global-layout listener that acts once a TextView lays out more than maxLines lines. It replaces
 * the text with the longest shortened version that fits in maxLines lines, with "..." placed at
 * the start, middle or end according to the view's ellipsize setting. The constructor allows one
 * extra line so the overflow can be seen, and onGlobalLayout then trims by trial.
 */
package com.quadaren.smartpay;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.view.ViewTreeObserver;
import android.widget.TextView;

/**
 * 打开布局监听,当布局显示出来的时候对字符串添加省略号...并且重新调整显示
 */

public class MaxLinesEllipsizer implements ViewTreeObserver.OnGlobalLayoutListener {

    private TextView textView;

    private int maxLines;

    private int maxWidth;

    public MaxLinesEllipsizer(TextView textView, int maxLines,int maxWidth) {       //指定最大行数 和最大宽度
        if (maxLines <= 0) {
            throw new IllegalArgumentException("maxLines不能小于等于0");
        }

        this.textView = textView;
        this.maxLines = maxLines;
        this.maxWidth = maxWidth;
        // maxLines + 1 lets getLineCount exceed maxLines, which is what triggers onGlobalLayout's
        // check.
        this.textView.setMaxLines(maxLines + 1);
        this.textView.setMaxWidth(DensityUtil.dp2px(maxWidth, this.textView.getContext()));
        this.textView.setSingleLine(false);
    }

    @Override
    public void onGlobalLayout() {  //全局渲染
        if (textView.getLineCount() > maxLines) {
            int lineEndIndex = textView.getLayout().getLineEnd(maxLines - 1);
            CharSequence text = textView.getText();
            TextUtils.TruncateAt truncateAt = textView.getEllipsize();

            // Candidates keep i characters, running from length - 1 down to the end of line
            // maxLines minus 2. For example, maxLines 2, length 50 and a second line ending at 30
            // try i = 49 down to 28. If none fits, the text is left unchanged.
            for (int i = text.length() - 1; i >= lineEndIndex - 2; i--) {
                StringBuilder builder = new StringBuilder();

                // START keeps the last i characters. MIDDLE splits i into i/2 leading and i - i/2
                // trailing characters.
                if (truncateAt == TextUtils.TruncateAt.START) {
                    builder.append("...");
                    builder.append(text.subSequence(text.length() - i, text.length()));
                } else if (truncateAt == TextUtils.TruncateAt.MIDDLE) {
                    builder.append(text.subSequence(0, i / 2));
                    builder.append("...");
                    builder.append(text.subSequence(text.length() - (i - i / 2), text.length()));
                } else { // END 及其它
                    builder.append(text.subSequence(0, i));
                    builder.append("...");
                }

                // The candidate must fit in maxLines lines of the text's width, not in one line.
                if (new StaticLayout(builder, textView.getPaint(), textView.getLayout().getWidth(),
                        Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false).getLineCount() <= maxLines) {
                    textView.setText(builder.toString());
                    return;
                }
            }
        }
    }
}
