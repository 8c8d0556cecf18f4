/*
 * Carries eleven string fields of a merchant profile change, set through chainable setters and
 * read through getters: name, alias, industry, address parts, contact details and logo. Nothing
 * here validates, trims or converts a value, so a field that is never set stays null. equals,
 * hashCode and toString each cover all eleven fields through the getters. Adding or removing a
 * field therefore means changing all three, together with its setter and getter, or equal requests
 * could hash differently.
 */
package com.quadaren.smartpay.entity2.request;

/**
 * 修改商户资料请求对象
 */
public class UpdateMerchantRequest {

    /**
     * Field names are snake case, and the same spelling appears in the accessor names and in the
     * toString output.
     */
    private String name;
    private String alias;
    private String industry;
    private String province;
    private String city;
    private String district;
    /**
     * The address is split into province, city, district and street_address, each held, compared
     * and hashed on its own, so two requests that differ only in how an address is divided among
     * these fields are not equal.
     */
    private String street_address;
    private String contact_name;
    private String contact_cellphone;
    private String contact_email;
    private String logo;

    /**
     * Accepts any UpdateMerchantRequest, subclasses included; equals asks the other object, so a
     * subclass that overrides this can refuse equality and keep the relation symmetric.
     */
    protected boolean canEqual(Object other)
    {
        return other instanceof UpdateMerchantRequest;
    }

    /**
     * Compares the eleven fields in declaration order and returns false at the first mismatch; a
     * null argument or one of another type fails the instanceof test and also gives false.
     */
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof UpdateMerchantRequest)) return false;
        UpdateMerchantRequest other = (UpdateMerchantRequest)o;
        if (!other.canEqual(this)) return false;
        Object this$name = getName();
        Object other$name = other.getName();

        // Null on this side matches only null on the other; otherwise String.equals decides, so
        // the comparison is case sensitive and an empty string differs from null.
        if (this$name == null ? other$name !=
                null : !this$name.equals(other$name))
        {
            return false;
        }

        Object this$alias = getAlias();
        Object other$alias = other.getAlias();

        if (this$alias == null ? other$alias !=
                null : !this$alias.equals(other$alias))
        {
            return false;
        }

        Object this$industry = getIndustry();
        Object other$industry = other.getIndustry();

        if (this$industry == null ? other$industry !=
                null : !this$industry.equals(other$industry))
        {
            return false;
        }

        Object this$province = getProvince();
        Object other$province = other.getProvince();

        if (this$province == null ? other$province !=
                null : !this$province.equals(other$province))
        {
            return false;
        }

        Object this$city = getCity();
        Object other$city = other.getCity();

        if (this$city == null ? other$city !=
                null : !this$city.equals(other$city))
        {
            return false;
        }

        Object this$district = getDistrict();
        Object other$district = other.getDistrict();

        if (this$district == null ? other$district !=
                null : !this$district.equals(other$district))
        {
            return false;
        }

        Object this$street_address = getStreet_address();
        Object other$street_address = other.getStreet_address();

        if (this$street_address == null ? other$street_address !=
                null : !this$street_address.equals(other$street_address))
        {
            return false;
        }

        Object this$contact_name = getContact_name();
        Object other$contact_name = other.getContact_name();

        if (this$contact_name == null ? other$contact_name !=
                null : !this$contact_name.equals(other$contact_name))
        {
            return false;
        }

        Object this$contact_cellphone = getContact_cellphone();
        Object other$contact_cellphone = other.getContact_cellphone();

        if (this$contact_cellphone == null ? other$contact_cellphone !=
                null : !this$contact_cellphone.equals(other$contact_cellphone))
        {
            return false;
        }

        Object this$contact_email = getContact_email();
        Object other$contact_email = other.getContact_email();

        if (this$contact_email == null ? other$contact_email !=
                null : !this$contact_email.equals(other$contact_email))
        {
            return false;
        }

        Object this$logo = getLogo();
        Object other$logo = other.getLogo();

        // The last field, logo, decides the result directly instead of through another if.
        return this$logo == null ? other$logo == null : this$logo.equals(other$logo);
    }


    /**
     * Folds the fields in the same order as equals as result = result * 59 + hash, with 43
     * standing in for null; with name and alias both null the running value is 1*59+43 = 102 after
     * name and 102*59+43 = 6061 after alias. Over eleven fields the int arithmetic wraps on
     * overflow, which keeps the result consistent with equals.
     */
    public int hashCode()
    {
        int result = 1;
        Object $name = getName();
        result = result * 59 + ($name == null ? 43 : $name.hashCode());

        Object $alias = getAlias();
        result = result * 59 + ($alias == null ? 43 : $alias.hashCode());

        Object $industry = getIndustry();
        result = result * 59 + ($industry == null ? 43 : $industry.hashCode());

        Object $province = getProvince();
        result = result * 59 + ($province == null ? 43 : $province.hashCode());

        Object $city = getCity();
        result = result * 59 + ($city == null ? 43 : $city.hashCode());

        Object $district = getDistrict();
        result = result * 59 + ($district == null ? 43 : $district.hashCode());

        Object $street_address = getStreet_address();
        result = result * 59 + ($street_address == null ? 43 : $street_address.hashCode());

        Object $contact_name = getContact_name();
        result = result * 59 + ($contact_name == null ? 43 : $contact_name.hashCode());

        Object $contact_cellphone = getContact_cellphone();
        result = result * 59 + ($contact_cellphone == null ? 43 : $contact_cellphone.hashCode());

        Object $contact_email = getContact_email();
        result = result * 59 + ($contact_email == null ? 43 : $contact_email.hashCode());

        Object $logo = getLogo();
        result = result * 59 + ($logo == null ? 43 : $logo.hashCode());

        return result;
    }

    /**
     * Setters assign without checks and return this for chaining; the order they are called in has
     * no effect on the result.
     */
    public UpdateMerchantRequest setAlias(String alias) {
        this.alias = alias; return this;
    }

    public UpdateMerchantRequest setCity(String city) {
        this.city = city; return this;
    }

    public UpdateMerchantRequest setContact_cellphone(String contact_cellphone) {
        this.contact_cellphone = contact_cellphone; return this;
    }

    public UpdateMerchantRequest setContact_email(String contact_email) {
        this.contact_email = contact_email; return this;
    }

    public UpdateMerchantRequest setContact_name(String contact_name) {
        this.contact_name = contact_name; return this;
    }

    public UpdateMerchantRequest setDistrict(String district) {
        this.district = district; return this;
    }

    public UpdateMerchantRequest setIndustry(String industry) {
        this.industry = industry; return this;
    }

    public UpdateMerchantRequest setLogo(String logo) {
        this.logo = logo; return this;
    }

    public UpdateMerchantRequest setName(String name) {
        this.name = name; return this;
    }

    public UpdateMerchantRequest setProvince(String province) {
        this.province = province; return this;
    }

    public UpdateMerchantRequest setStreet_address(String street_address) {
        this.street_address = street_address; return this;
    }

    /**
     * Prints every field in declaration order, a null field showing as the text null.
     */
    public String toString()
    {
        return "UpdateMerchantRequest(name=" + getName() + ", alias=" + getAlias() + ", industry=" + getIndustry() + ", province=" + getProvince() + ", city=" + getCity() + ", district=" + getDistrict() + ", street_address=" + getStreet_address() + ", contact_name=" + getContact_name() + ", contact_cellphone=" + getContact_cellphone() + ", contact_email=" + getContact_email() + ", logo=" + getLogo() + ")";
    }

    /**
     * Getters return the stored references unchanged; equals, hashCode and toString call them
     * rather than reading the fields.
     */
    public String getName()
    {
        return this.name;
    }

    public String getAlias() {
        return this.alias;
    }

    public String getIndustry() {
        return this.industry;
    }

    public String getProvince() {
        return this.province;
    }

    public String getCity() {
        return this.city;
    }

    public String getDistrict() {
        return this.district;
    }

    public String getStreet_address() {
        return this.street_address;
    }

    public String getContact_name() {
        return this.contact_name;
    }

    public String getContact_cellphone() {
        return this.contact_cellphone;
    }

    public String getContact_email() {
        return this.contact_email;
    }

    public String getLogo() {
        return this.logo;
    }
}
