package com.quadaren.smartpay.entity2;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * What the result page (/result/page, extra "result_message") shows: its title, an icon for the
 * result (0 success, else failure), the message and the tip under it. type says where confirm
 * leads: 0 the login screen, 2 the QR code list.
 */
@Data
@Accessors(chain = true)
public class ResultMessage implements Parcelable {
    private int type;
    private String title;
    private int result;
    private String message;
    private String tip;

    public ResultMessage() {
    }

    protected ResultMessage(Parcel in) {
        type = in.readInt();
        title = in.readString();
        result = in.readInt();
        message = in.readString();
        tip = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(title);
        dest.writeInt(result);
        dest.writeString(message);
        dest.writeString(tip);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ResultMessage> CREATOR = new Creator<ResultMessage>() {
        @Override
        public ResultMessage createFromParcel(Parcel in) {
            return new ResultMessage(in);
        }

        @Override
        public ResultMessage[] newArray(int size) {
            return new ResultMessage[size];
        }
    };
}
