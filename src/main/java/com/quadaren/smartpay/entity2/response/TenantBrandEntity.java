/*
 * Holds a tenant's brand profile (names, contact details, website and app logo addresses,
 * timestamps, deletion flag and version) as a serializable value object whose accessors Lombok
 * generates.
 */
package com.quadaren.smartpay.entity2.response;

import java.io.Serializable;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Setters return this, so calls can be chained, and equals and hashCode compare every field,
 * including both nested beans.
 */
@Data
@Accessors(chain = true)
public class TenantBrandEntity implements Serializable {

    private String id;
    private String tenant_id;
    private String name;
    private String alias;
    private String tenant_website;
    private String merchant_service_website;
    private String contact_phone;
    private String contact_email;
    private String contact_address;
    private String website_logo_small;
    private String website_logo_large;
    private String app_logo_small;
    private String app_logo_medium;
    private String app_logo_large;
    /**
     * Declared as Object, so it accepts a value of any shape.
     */
    private Object app_boot_page;
    /**
     * Primitive fields default to 0 or false when never set, never null.
     */
    private long ctime;
    private long mtime;
    private boolean deleted;
    private int version;
    private IndividualizationDomainBean individualization_domain;
    private ExtraBean extra;

    public static class IndividualizationDomainBean implements Serializable {
    }

    public static class ExtraBean implements Serializable {
    }
}
