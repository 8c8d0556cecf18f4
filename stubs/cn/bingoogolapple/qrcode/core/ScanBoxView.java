// Stand-in for BGAQRCode-Android's ScanBoxView (cn.bingoogolapple.qrcode.core, not served by any
// registry): the square scan box over the camera preview, the dimmed area around it and a tip text
// below it.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

public class ScanBoxView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect mFramingRect = new Rect();
    private String mTipText;

    public ScanBoxView(Context context) {
        super(context);
    }

    public void setTipText(String tipText) {
        mTipText = tipText;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        int side = BGAQRCodeUtil.dp2px(getContext(), 200);
        int left = (width - side) / 2;
        int top = (height - side) / 3;
        mFramingRect.set(left, top, left + side, top + side);

        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(0x33000000);
        canvas.drawRect(0, 0, width, mFramingRect.top, mPaint);
        canvas.drawRect(0, mFramingRect.top, mFramingRect.left, mFramingRect.bottom, mPaint);
        canvas.drawRect(mFramingRect.right, mFramingRect.top, width, mFramingRect.bottom, mPaint);
        canvas.drawRect(0, mFramingRect.bottom, width, height, mPaint);

        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.WHITE);
        mPaint.setStrokeWidth(BGAQRCodeUtil.dp2px(getContext(), 1));
        canvas.drawRect(mFramingRect, mPaint);

        if (!TextUtils.isEmpty(mTipText)) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setTextSize(BGAQRCodeUtil.dp2px(getContext(), 14));
            mPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(mTipText, width / 2f, mFramingRect.bottom + BGAQRCodeUtil.dp2px(getContext(), 30), mPaint);
        }
    }
}
