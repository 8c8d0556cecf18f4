/*
 * Holds one merchant's profile as a Realm-persisted model, with a string primary key plus name,
 * address, contact, legal-person and seller fields. Lombok's @Data supplies the getters, equals,
 * hashCode and toString. The hand-written setters each return the same instance, so a record can
 * be filled in one chained expression. Implementing Serializable also lets instances go through
 * standard Java object serialization.
 */
package com.quadaren.smartpay.entity2.response;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import lombok.Data;

import java.io.Serializable;

/**
 * 商户信息实体
 */
@Data
public class MerchantEntity extends RealmObject implements Serializable {
    /**
     * Realm indexes this field and keeps it unique within the table, so storing a second object
     * with the same id fails or updates the existing row, depending on the Realm insert call used;
     * it must be set before the object is first copied into a Realm.
     */
    @PrimaryKey
    private String id;
    private String name;
    private String alias;
    private String sn;
    private String business;
    private String industry;
    private String province;
    private String city;
    private String district;
    private String street_address;
    private String contact_name;
    private String contact_cellphone;
    private String contact_email;
    private String logo;
    private String legal_person_type;
    private String legal_person_name;
    /**
     * The only primitive field, so an unset value reads as 0 rather than null, and callers cannot
     * tell "not provided" apart from an explicit 0.
     */
    private int legal_person_id_type;
    private String legal_person_id_number;
    private String legal_person_id_card_front_photo;
    private String legal_person_id_card_back_photo;
    private String legal_person_register_no;
    private String business_license_photo;
    private String seller_id;
    private String seller_path;

    /**
     * Lombok skips generating a setter when a method with the same name already exists, so this
     * fluent version, returning this, is the one compiled. On a Realm-managed instance, calling it
     * outside a write transaction throws IllegalStateException.
     */
    public MerchantEntity setId(String id) {
        this.id = id;
        return this;
    }

    public MerchantEntity setName(String name) {
        this.name = name;
        return this;
    }

    public MerchantEntity setAlias(String alias) {
        this.alias = alias;
        return this;
    }

    public MerchantEntity setSn(String sn) {
        this.sn = sn;
        return this;
    }

    public MerchantEntity setBusiness(String business) {
        this.business = business;
        return this;
    }

    public MerchantEntity setIndustry(String industry) {
        this.industry = industry;
        return this;
    }

    public MerchantEntity setProvince(String province) {
        this.province = province;
        return this;
    }

    public MerchantEntity setCity(String city) {
        this.city = city;
        return this;
    }

    public MerchantEntity setDistrict(String district) {
        this.district = district;
        return this;
    }

    public MerchantEntity setStreet_address(String street_address) {
        this.street_address = street_address;
        return this;
    }

    public MerchantEntity setContact_name(String contact_name) {
        this.contact_name = contact_name;
        return this;
    }

    public MerchantEntity setContact_cellphone(String contact_cellphone) {
        this.contact_cellphone = contact_cellphone;
        return this;
    }

    public MerchantEntity setContact_email(String contact_email) {
        this.contact_email = contact_email;
        return this;
    }

    public MerchantEntity setLogo(String logo) {
        this.logo = logo;
        return this;
    }

    public MerchantEntity setLegal_person_type(String legal_person_type) {
        this.legal_person_type = legal_person_type;
        return this;
    }

    public MerchantEntity setLegal_person_name(String legal_person_name) {
        this.legal_person_name = legal_person_name;
        return this;
    }

    /**
     * Takes a primitive int, so a boxed null value cannot be passed in without an unboxing
     * NullPointerException.
     */
    public MerchantEntity setLegal_person_id_type(int legal_person_id_type) {
        this.legal_person_id_type = legal_person_id_type;
        return this;
    }

    public MerchantEntity setLegal_person_id_number(String legal_person_id_number) {
        this.legal_person_id_number = legal_person_id_number;
        return this;
    }

    public MerchantEntity setLegal_person_id_card_front_photo(String legal_person_id_card_front_photo) {
        this.legal_person_id_card_front_photo = legal_person_id_card_front_photo;
        return this;
    }

    public MerchantEntity setLegal_person_id_card_back_photo(String legal_person_id_card_back_photo) {
        this.legal_person_id_card_back_photo = legal_person_id_card_back_photo;
        return this;
    }

    public MerchantEntity setLegal_person_register_no(String legal_person_register_no) {
        this.legal_person_register_no = legal_person_register_no;
        return this;
    }

    public MerchantEntity setBusiness_license_photo(String business_license_photo) {
        this.business_license_photo = business_license_photo;
        return this;
    }

    public MerchantEntity setSeller_id(String seller_id) {
        this.seller_id = seller_id;
        return this;
    }

    /**
     * Last link in a chain such as new MerchantEntity().setId(x).setName(y).setSeller_path(z),
     * which yields that same object with all three fields set.
     */
    public MerchantEntity setSeller_path(String seller_path) {
        this.seller_path = seller_path;
        return this;
    }
}
