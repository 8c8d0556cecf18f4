/*
 * Holds trade-record query filters that Android can carry inside a Parcel. writeToParcel writes
 * the nine fields in a fixed order, and the Parcel constructor reads them back in that same order,
 * so CREATOR rebuilds an equal object. A new field must go into both methods at the same position.
 */
package com.quadaren.smartpay.entity2.request;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
@NoArgsConstructor
public class TradeRecordRequest implements Parcelable {
    /**
     * This field is boxed so that null survives parcelling, because writeValue and readValue store
     * a type tag and writeLong does not.
     */
    private Integer page_size;
    private long date_start;
    private long date_end;
    private String terminal_id;
    private String store_id;
    private String payways;
    private String status_type_combines;
    private String operators;
    /**
     * Vendor apps the trades were taken with (收款码/手机收款, 码牌, PC收款), comma-separated.
     */
    private String vendor_app_ids;


    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are needed.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.page_size);
        dest.writeLong(this.date_start);
        dest.writeLong(this.date_end);
        dest.writeString(this.terminal_id);
        dest.writeString(this.store_id);
        dest.writeString(this.payways);
        dest.writeString(this.status_type_combines);
        dest.writeString(this.operators);
        dest.writeString(this.vendor_app_ids);
    }

    /**
     * Reads must follow the exact order of writeToParcel, because one mismatch shifts every later
     * field.
     */
    protected TradeRecordRequest(Parcel in) {
        this.page_size = (Integer) in.readValue(Integer.class.getClassLoader());
        this.date_start = in.readLong();
        this.date_end = in.readLong();
        this.terminal_id = in.readString();
        this.store_id = in.readString();
        this.payways = in.readString();
        this.status_type_combines = in.readString();
        this.operators = in.readString();
        this.vendor_app_ids = in.readString();
    }

    /**
     * Android looks up this static field by name when unparcelling.
     */
    public static final Parcelable.Creator<TradeRecordRequest> CREATOR = new Parcelable.Creator<TradeRecordRequest>() {
        @Override
        public TradeRecordRequest createFromParcel(Parcel source) {
            return new TradeRecordRequest(source);
        }

        @Override
        public TradeRecordRequest[] newArray(int size) {
            return new TradeRecordRequest[size];
        }
    };
}
