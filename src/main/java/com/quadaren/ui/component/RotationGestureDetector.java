/*
 * Detects a two-finger rotation by tracking the slope of the line through the first two pointers
 * and reporting each change in its angle, in degrees, to a RotationListener together with the
 * midpoint of those two pointers.
 */
package com.quadaren.ui.component;

import android.view.MotionEvent;

/**
 * 双指手势旋转侦测器
 */
public class RotationGestureDetector {
    /**
     * Steps larger than this are dropped: atan gives angles in (-90, 90), so a line turning past
     * vertical, say from 89 to -89 degrees, yields a delta of -178 and is skipped instead of being
     * reported as a huge turn.
     */
    private static final int MAX_ANGLE_DELTA = 120;//最大角度
    private RotationListener listener;
    private float x1;
    private float y1;
    private float x2;
    private float y2;
    private float currentSlope,previousSlope;

    public RotationGestureDetector(RotationListener listener) {
        this.listener = listener;
    }

    public  void onTouchEvent(MotionEvent event){
        int mActionMasked = event.getActionMasked();
        switch(mActionMasked){
            case MotionEvent.ACTION_POINTER_DOWN://有另一点按上来
            case MotionEvent.ACTION_POINTER_UP://有另一点抬起来
                // On ACTION_POINTER_UP the lifting pointer is still counted, so the baseline slope
                // is reset both when a second finger lands and when one of two fingers lifts.
                if(event.getPointerCount() ==2) // Only deal with gestures with two fingers in touch
                previousSlope =computeSlope(event);//先切断，存储当前斜率,一次移动时间后计算两点位置对比，相减，得到旋转角度变化。
                break;

            case MotionEvent.ACTION_MOVE://移动中
                if(event.getPointerCount() >1) { // Only deal with gestures with two fingers in touch
                    //旋转图像
                    currentSlope = computeSlope(event);
                    // Angle change in degrees
                    double angleDelta = Math.toDegrees(Math.atan(currentSlope)) - Math.toDegrees(Math.atan(previousSlope));
                    if (Math.abs(angleDelta) <= MAX_ANGLE_DELTA) {
                        // The focus point is the midpoint of the two pointers stored by the
                        // computeSlope call just above.
                        listener.onRotate((float) angleDelta, (x1 + x2) / 2, (y1 + y2) / 2);
                    }
                    previousSlope = currentSlope;
                }
                break;
        }
    }

    //计算平面斜率
    private float computeSlope(MotionEvent event) {
        x1 = event.getX(0);
        y1 = event.getY(0);
        x2 = event.getX(1);
        y2 = event.getY(1);
        // A vertical line divides by zero, giving an infinite slope that atan maps to 90 degrees;
        // two coincident points give NaN, which fails the MAX_ANGLE_DELTA check, so nothing is
        // reported.
        return (y2 - y1) / (x2 - x1);
    }

    interface RotationListener {
        void onRotate(float rotationDegrees, float focusX, float focusY);
    }
}
