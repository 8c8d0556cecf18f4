/*
 * Holds one trade record and lets it pass between Android components as a Parcelable, while Lombok
 * generates the getters, the chained setters that return this, and toString. writeToParcel and the
 * Parcel constructor must handle the same fields in the same order, because a Parcel carries no
 * field names.
 */
package com.quadaren.smartpay.entity2.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.quadaren.smartpay.adapter.model.Node;

import lombok.Data;
import lombok.ToString;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
@ToString
public class TradeRecordEntity extends Node implements Parcelable {
    private String merchant_id;
    private String store_id;
    private String tsn;
    private int type;
    private String order_sn;
    private int status;
    private long original_amount;
    private long effective_amount;
    private int payway;
    private int sub_payway;
    private long ctime;
    private String fee_rate;
    private long fee;

    /**
     * The Android framework uses this to rebuild instances: createFromParcel hands off to the
     * Parcel constructor, and newArray returns an array of the given size filled with nulls.
     */
    public static final Creator<TradeRecordEntity> CREATOR = new Creator<TradeRecordEntity>() {
        @Override
        public TradeRecordEntity createFromParcel(Parcel in) {
            return new TradeRecordEntity(in);
        }

        @Override
        public TradeRecordEntity[] newArray(int size) {
            return new TradeRecordEntity[size];
        }
    };

    /**
     * Reads the values back in exactly the order writeToParcel wrote them, so changing a field on
     * only one side shifts every later read onto the wrong bytes.
     */
    protected TradeRecordEntity(Parcel in) {
        merchant_id = in.readString();
        store_id = in.readString();
        tsn = in.readString();
        type = in.readInt();
        order_sn = in.readString();
        status = in.readInt();
        original_amount = in.readLong();
        effective_amount = in.readLong();
        payway = in.readInt();
        sub_payway = in.readInt();
        ctime = in.readLong();
        fee_rate = in.readString();
        fee = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(merchant_id);
        dest.writeString(store_id);
        dest.writeString(tsn);
        dest.writeInt(type);
        dest.writeString(order_sn);
        dest.writeInt(status);
        dest.writeLong(original_amount);
        dest.writeLong(effective_amount);
        dest.writeInt(payway);
        dest.writeInt(sub_payway);
        dest.writeLong(ctime);
        dest.writeString(fee_rate);
        dest.writeLong(fee);
    }
}
