/*
 * Holds one order's details as an Android Parcelable so it can be passed between components, with
 * Lombok supplying the accessors. writeToParcel flattens every field into a Parcel and the
 * protected Parcel constructor rebuilds them, reached through CREATOR. The two nested classes
 * travel inside the outer parcel as their own Parcelables. Both sides rely on one shared field
 * order, so any field added, removed or moved must change writeToParcel and the constructor
 * together.
 */
package com.quadaren.smartpay.entity2.response;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Lombok generates getters, setters, equals, hashCode and toString; chain = true makes each setter
 * return this, so calls like setStatus(1).setPayway(2) can be chained.
 */
@Data
@Accessors(chain = true)
public class OrderDetailEntity implements Parcelable {

    private String id;
    private long ctime;
    private String sn;
    private String client_sn;
    private String subject;
    private String body;
    private Items items;
    private NetItems net_items;
    private boolean tcp_modified;
    private int status;
    private long original_total;
    private long net_original;
    /**
     * 标识支付方式
     * */
    private int payway;
    private String operator;
    private String terminal_sn;
    private String terminal_name;
    private String liquidation_next_day;
    private String fee_rate;
    private long fee;
    private String store_id;
    private String tenant_id;
    private String merchant_id;
    private String terminal_id;

    @Override
    public int describeContents() {
        // Zero means the flattened object holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel has no field names, so this write order is the format: the constructor below must
        // read the same types in exactly this sequence, or every later field is read from the
        // wrong bytes.
        dest.writeString(this.id);
        dest.writeLong(this.ctime);
        dest.writeString(this.sn);
        dest.writeString(this.client_sn);
        dest.writeString(this.subject);
        dest.writeString(this.body);
        // The nested objects go in through writeParcelable, so reading them back needs a class
        // loader that can find Items and NetItems.
        dest.writeParcelable(this.items, flags);
        dest.writeParcelable(this.net_items, flags);
        // Parcel has no boolean writer here, so the flag goes in as one byte: true becomes 1 and
        // false becomes 0.
        dest.writeByte(this.tcp_modified ? (byte) 1 : (byte) 0);
        dest.writeInt(this.status);
        dest.writeLong(this.original_total);
        dest.writeLong(this.net_original);
        dest.writeInt(this.payway);
        dest.writeString(this.operator);
        dest.writeString(this.terminal_sn);
        dest.writeString(this.terminal_name);
        dest.writeString(this.liquidation_next_day);
        dest.writeString(this.fee_rate);
        dest.writeLong(this.fee);
        dest.writeString(this.store_id);
        dest.writeString(this.tenant_id);
        dest.writeString(this.merchant_id);
        dest.writeString(this.terminal_id);
    }

    /**
     * Rebuilds an instance by reading fields in the same order writeToParcel wrote them; CREATOR
     * is the usual way this is reached.
     */
    protected OrderDetailEntity(Parcel in) {
        this.id = in.readString();
        this.ctime = in.readLong();
        this.sn = in.readString();
        this.client_sn = in.readString();
        this.subject = in.readString();
        this.body = in.readString();
        this.items = in.readParcelable(Items.class.getClassLoader());
        this.net_items = in.readParcelable(NetItems.class.getClassLoader());
        // Any non-zero byte reads back as true, so the 1 written for true gives true and 0 gives
        // false.
        this.tcp_modified = in.readByte() != 0;
        this.status = in.readInt();
        this.original_total = in.readLong();
        this.net_original = in.readLong();
        this.payway = in.readInt();
        this.operator = in.readString();
        this.terminal_sn = in.readString();
        this.terminal_name = in.readString();
        this.liquidation_next_day = in.readString();
        this.fee_rate = in.readString();
        this.fee = in.readLong();
        this.store_id = in.readString();
        this.tenant_id = in.readString();
        this.merchant_id = in.readString();
        this.terminal_id = in.readString();
    }

    /**
     * Android finds this through a public static field that must be named CREATOR; renaming it
     * breaks unparcelling.
     */
    public static final Creator<OrderDetailEntity> CREATOR = new Creator<OrderDetailEntity>() {
        @Override
        public OrderDetailEntity createFromParcel(Parcel source) {
            return new OrderDetailEntity(source);
        }

        @Override
        public OrderDetailEntity[] newArray(int size) {
            // The new array holds only nulls; Android fills it when it reads arrays of this type.
            return new OrderDetailEntity[size];
        }
    };

    /**
     * Has no fields, so its parcel form is empty: writeToParcel writes nothing and the Parcel
     * constructor reads nothing, and these two must stay matched if fields are added.
     */
    public static class Items implements Parcelable {

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {

        }

        public Items() {
        }

        protected Items(Parcel in) {
        }

        public static final Parcelable.Creator<Items> CREATOR = new Parcelable.Creator<Items>() {
            @Override
            public Items createFromParcel(Parcel source) {
                return new Items(source);
            }

            @Override
            public Items[] newArray(int size) {
                return new Items[size];
            }
        };
    }

    /**
     * Also has no fields; its write and read steps are empty and must change together, in the same
     * order, if fields are added.
     */
    public static class NetItems implements Parcelable {

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {

        }

        public NetItems() {
        }

        protected NetItems(Parcel in) {
        }

        public static final Parcelable.Creator<NetItems> CREATOR = new Parcelable.Creator<NetItems>() {
            @Override
            public NetItems createFromParcel(Parcel source) {
                return new NetItems(source);
            }

            @Override
            public NetItems[] newArray(int size) {
                return new NetItems[size];
            }
        };
    }
}
