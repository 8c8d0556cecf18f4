/*
 * Carries one merchant account user, with store, tenant, role and status fields plus two flags,
 * and lets Android pass it between components as a Parcelable. writeToParcel flattens the fields
 * into a Parcel in a fixed order, and CREATOR rebuilds an instance through the protected Parcel
 * constructor, which reads them back in that same order. Lombok supplies the no-argument
 * constructor, accessors, chainable setters, equals/hashCode and toString.
 */
package com.quadaren.smartpay.entity2.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;
import lombok.experimental.Accessors;

@Data
@NoArgsConstructor
@EqualsAndHashCode
@ToString
@Accessors(chain = true)
public class MerchantUserEntity implements Parcelable {

    private String account_id;
    private String cellphone;
    private long ctime;
    private String id;
    private String merchant_id;
    private String merchant_name;
    private String role_name;
    private List<String> role_ids;
    private int status;
    private String store_id;
    private String store_name;
    private String tenant_id;
    private String tenant_name;
    private String username;
    private String user_bind_url;
    /**
     * Both flags take part in the Lombok-generated equals and hashCode, so two users with
     * identical data but different selection state compare unequal.
     */
    private boolean isRefunder;
    private boolean isSelected;

    /**
     * Reads fields in exactly the order writeToParcel writes them, so any change on one side must
     * be matched on the other.
     */
    protected MerchantUserEntity(Parcel in) {
        account_id = in.readString();
        cellphone = in.readString();
        ctime = in.readLong();
        id = in.readString();
        merchant_id = in.readString();
        merchant_name = in.readString();
        role_name = in.readString();
        role_ids = in.createStringArrayList();
        status = in.readInt();
        store_id = in.readString();
        store_name = in.readString();
        tenant_id = in.readString();
        tenant_name = in.readString();
        username = in.readString();
        user_bind_url = in.readString();
        // Each boolean crosses the Parcel as one byte, isSelected first and isRefunder second,
        // which is the reverse of their declaration order; any nonzero byte reads back as true.
        isSelected = in.readByte() != 0;
        isRefunder = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(account_id);
        dest.writeString(cellphone);
        dest.writeLong(ctime);
        dest.writeString(id);
        dest.writeString(merchant_id);
        dest.writeString(merchant_name);
        dest.writeString(role_name);
        dest.writeStringList(role_ids);
        dest.writeInt(status);
        dest.writeString(store_id);
        dest.writeString(store_name);
        dest.writeString(tenant_id);
        dest.writeString(tenant_name);
        dest.writeString(username);
        dest.writeString(user_bind_url);
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeByte((byte) (isRefunder ? 1 : 0));
    }

    /**
     * Returns 0 because the written data holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static CREATOR field to recreate instances from a Parcel;
     * newArray supplies typed arrays of the requested size.
     */
    public static final Creator<MerchantUserEntity> CREATOR = new Creator<MerchantUserEntity>() {
        @Override
        public MerchantUserEntity createFromParcel(Parcel in) {
            return new MerchantUserEntity(in);
        }

        @Override
        public MerchantUserEntity[] newArray(int size) {
            return new MerchantUserEntity[size];
        }
    };
}
