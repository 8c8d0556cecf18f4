/*
 * Holds one store record with its contact, address, location and ownership fields, and lets
 * Android pass it between components as a Parcelable. writeToParcel flattens every field into a
 * Parcel in a fixed sequence, and the protected Parcel constructor reads them back in that same
 * sequence. CREATOR is what the platform calls to run that constructor. Lombok generates
 * accessors, equals, hashCode and toString for the fields.
 */
package com.quadaren.smartpay.entity2.response;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class StoreEntity implements Parcelable{
    private String city;
    private String client_sn;
    private String contact_cellphone;
    private String contact_email;
    private String contact_name;
    private String contact_phone;
    private long ctime;
    private boolean deleted;
    private String district;
    private String id;
    private String industry;
    private String latitude;
    private String longitude;
    private String merchant_id;
    private long mtime;
    private String name;
    private String province;
    private int rank;
    private String sn;
    private String solicitor_id;
    private int status;
    private String street_address;
    private String tenant_id;
    private String vendor_id;
    private int version;

    private String user_id;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.city);
        dest.writeString(this.client_sn);
        dest.writeString(this.contact_cellphone);
        dest.writeString(this.contact_email);
        dest.writeString(this.contact_name);
        dest.writeString(this.contact_phone);
        dest.writeLong(this.ctime);
        // Parcel has no boolean write here, so the flag is stored as one byte, 1 for true and 0
        // for false.
        dest.writeByte(this.deleted ? (byte) 1 : (byte) 0);
        dest.writeString(this.district);
        dest.writeString(this.id);
        dest.writeString(this.industry);
        dest.writeString(this.latitude);
        dest.writeString(this.longitude);
        dest.writeString(this.merchant_id);
        dest.writeLong(this.mtime);
        dest.writeString(this.name);
        dest.writeString(this.province);
        dest.writeInt(this.rank);
        dest.writeString(this.sn);
        dest.writeString(this.solicitor_id);
        dest.writeInt(this.status);
        dest.writeString(this.street_address);
        dest.writeString(this.tenant_id);
        dest.writeString(this.vendor_id);
        dest.writeInt(this.version);
        dest.writeString(this.user_id);
    }

    public StoreEntity() {
    }

    /**
     * Protected so outside code goes through CREATOR. Reads follow writeToParcel exactly, field
     * for field and type for type.
     */
    protected StoreEntity(Parcel in) {
        this.city = in.readString();
        this.client_sn = in.readString();
        this.contact_cellphone = in.readString();
        this.contact_email = in.readString();
        this.contact_name = in.readString();
        this.contact_phone = in.readString();
        this.ctime = in.readLong();
        // Any nonzero byte reads as true, matching the 1 or 0 written for deleted.
        this.deleted = in.readByte() != 0;
        this.district = in.readString();
        this.id = in.readString();
        this.industry = in.readString();
        this.latitude = in.readString();
        this.longitude = in.readString();
        this.merchant_id = in.readString();
        this.mtime = in.readLong();
        this.name = in.readString();
        this.province = in.readString();
        this.rank = in.readInt();
        this.sn = in.readString();
        this.solicitor_id = in.readString();
        this.status = in.readInt();
        this.street_address = in.readString();
        this.tenant_id = in.readString();
        this.vendor_id = in.readString();
        this.version = in.readInt();
        this.user_id = in.readString();
    }

    public static final Parcelable.Creator<StoreEntity> CREATOR = new Parcelable.Creator<StoreEntity>() {
        @Override
        public StoreEntity createFromParcel(Parcel source) {
            return new StoreEntity(source);
        }

        @Override
        public StoreEntity[] newArray(int size) {
            return new StoreEntity[size];
        }
    };
}
