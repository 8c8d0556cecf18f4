/*
 * Holds a merchant's storefront and material photos together with their audit status. Lombok
 * generates the accessors, chainable setters and a no-argument constructor. The hand-written
 * Parcelable code lets Android pass the object between components by writing each field in turn
 * and reading them back through CREATOR.
 */
package com.quadaren.smartpay.entity2.response;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

@Accessors(chain = true)
@EqualsAndHashCode
@Data
@NoArgsConstructor
public class MerchantAuditPhoto implements Parcelable {
    private String id;
    private String brand_photo; // 商家品牌店面图
    private String indoor_material_photo; // 室内物料照片(eg:收款码、张贴海报)
    private String outdoor_material_photo; // 门脸物料照片
    private int status; // 商家照片审核状态

    /**
     * Returns 0 because none of the fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor exactly: four
        // strings, then the int status.
        dest.writeString(this.id);
        dest.writeString(this.brand_photo);
        dest.writeString(this.indoor_material_photo);
        dest.writeString(this.outdoor_material_photo);
        dest.writeInt(this.status);
    }

    protected MerchantAuditPhoto(Parcel in) {
        this.id = in.readString();
        this.brand_photo = in.readString();
        this.indoor_material_photo = in.readString();
        this.outdoor_material_photo = in.readString();
        this.status = in.readInt();
    }

    /**
     * Android uses this creator to rebuild objects and arrays when it unparcels them.
     */
    public static final Parcelable.Creator<MerchantAuditPhoto> CREATOR = new Parcelable.Creator<MerchantAuditPhoto>() {
        @Override
        public MerchantAuditPhoto createFromParcel(Parcel source) {
            return new MerchantAuditPhoto(source);
        }

        @Override
        public MerchantAuditPhoto[] newArray(int size) {
            return new MerchantAuditPhoto[size];
        }
    };
}
