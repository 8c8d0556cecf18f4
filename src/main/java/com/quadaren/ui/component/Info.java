package com.quadaren.ui.component;

import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * 图片位置信息：一个 ImageView 所画图片在屏幕上的区域。
 * <p>
 * Taken from a thumbnail with {@link PhotoView#toInfo}, it lets a PhotoView grow the picture out of
 * the thumbnail ({@link PhotoView#animateFrom}) and shrink it back ({@link PhotoView#animateTo}).
 */
public class Info implements Parcelable {
    final RectF imgRect;

    Info(RectF imgRect) {
        this.imgRect = imgRect;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        imgRect.writeToParcel(dest, flags);
    }

    public static final Creator<Info> CREATOR = new Creator<Info>() {
        @Override
        public Info createFromParcel(Parcel in) {
            return new Info(RectF.CREATOR.createFromParcel(in));
        }

        @Override
        public Info[] newArray(int size) {
            return new Info[size];
        }
    };
}
