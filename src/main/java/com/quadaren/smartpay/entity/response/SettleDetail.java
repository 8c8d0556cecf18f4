package com.quadaren.smartpay.entity.response;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

/**
 * One settlement: the business day it is paid on (yyyy-MM-dd) and the amount paid, in cents.
 */
@Data
public class SettleDetail implements Parcelable {
    private String next_business_day;
    private long amount;

    public static final Creator<SettleDetail> CREATOR = new Creator<SettleDetail>() {
        @Override
        public SettleDetail createFromParcel(Parcel in) {
            SettleDetail detail = new SettleDetail();
            detail.next_business_day = in.readString();
            detail.amount = in.readLong();
            return detail;
        }

        @Override
        public SettleDetail[] newArray(int size) {
            return new SettleDetail[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(next_business_day);
        dest.writeLong(amount);
    }
}
