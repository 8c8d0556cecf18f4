/*
 * Carries one terminal's record and lets Android pass it between components as a Parcelable.
 * writeToParcel flattens every field in a fixed order, and the Parcel constructor, reached through
 * CREATOR, reads them back in that same order. Lombok supplies accessors, equals, hashCode and
 * toString, with setters returning the instance for chaining.
 */
package com.quadaren.smartpay.entity2.response;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class TerminalEntity implements Parcelable {

    private String id;
    private String sn;
    private String device_fingerprint;
    private String name;
    private int type;
    private int status;
    private String longitude;
    private String latitude;
    private String client_sn;
    private String store_id;
    private String merchant_id;
    private String vendor_id;
    private String tenant_id;
    private String vendor_app_id;
    private String vendor_app_appid;
    private String ctime;
    private String qrcode_address;
    private String tag;
    private long amount;
    private String store_name;
    private String merchant_name;
    private String tenant_name;
    private String vendor_app_name;
    private String owner_id;
    private String owner_name;
    private String qr_domain;
    private String activation_code;


    /**
     * Returns 0 because no field is a file descriptor, so the parcel needs no special content
     * flags.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in declaration order with type-matched calls and ignores flags. Any field
     * added, removed or reordered here must change the Parcel constructor the same way, or later
     * reads shift and take values from the wrong slots.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.sn);
        dest.writeString(this.device_fingerprint);
        dest.writeString(this.name);
        dest.writeInt(this.type);
        dest.writeInt(this.status);
        dest.writeString(this.longitude);
        dest.writeString(this.latitude);
        dest.writeString(this.client_sn);
        dest.writeString(this.store_id);
        dest.writeString(this.merchant_id);
        dest.writeString(this.vendor_id);
        dest.writeString(this.tenant_id);
        dest.writeString(this.vendor_app_id);
        dest.writeString(this.vendor_app_appid);
        dest.writeString(this.ctime);
        dest.writeString(this.qrcode_address);
        dest.writeString(this.tag);
        dest.writeLong(this.amount);
        dest.writeString(this.store_name);
        dest.writeString(this.merchant_name);
        dest.writeString(this.tenant_name);
        dest.writeString(this.vendor_app_name);
        dest.writeString(this.owner_id);
        dest.writeString(this.owner_name);
        dest.writeString(this.qr_domain);
        dest.writeString(this.activation_code);
    }

    /**
     * Leaves every reference field null and every number zero, for building instances through the
     * chained setters.
     */
    public TerminalEntity() {
    }

    /**
     * Rebuilds an instance by reading values in exactly the order writeToParcel wrote them; for
     * example, type and status are the fifth and sixth values and both use readInt. Null strings
     * written by writeString come back as null.
     */
    protected TerminalEntity(Parcel in) {
        this.id = in.readString();
        this.sn = in.readString();
        this.device_fingerprint = in.readString();
        this.name = in.readString();
        this.type = in.readInt();
        this.status = in.readInt();
        this.longitude = in.readString();
        this.latitude = in.readString();
        this.client_sn = in.readString();
        this.store_id = in.readString();
        this.merchant_id = in.readString();
        this.vendor_id = in.readString();
        this.tenant_id = in.readString();
        this.vendor_app_id = in.readString();
        this.vendor_app_appid = in.readString();
        this.ctime = in.readString();
        this.qrcode_address = in.readString();
        this.tag = in.readString();
        this.amount = in.readLong();
        this.store_name = in.readString();
        this.merchant_name = in.readString();
        this.tenant_name = in.readString();
        this.vendor_app_name = in.readString();
        this.owner_id = in.readString();
        this.owner_name = in.readString();
        this.qr_domain = in.readString();
        this.activation_code = in.readString();
    }

    /**
     * Android looks up this static field by name to unparcel the type; it delegates to the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<TerminalEntity> CREATOR = new Parcelable.Creator<TerminalEntity>() {
        @Override
        public TerminalEntity createFromParcel(Parcel source) {
            return new TerminalEntity(source);
        }

        // Used when arrays of this type are unparcelled; every slot starts null.
        @Override
        public TerminalEntity[] newArray(int size) {
            return new TerminalEntity[size];
        }
    };
}
