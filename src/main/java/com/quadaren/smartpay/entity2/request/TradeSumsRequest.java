/*
 * Holds a store id and a start and end business date as plain strings for a trade summary request,
 * filled through chainable setters and read back through getters. equals, hashCode and toString
 * all go through the getters and cover the same three fields. Two requests with the same three
 * values, nulls included, are therefore equal and hash alike.
 */
package com.quadaren.smartpay.entity2.request;

/**
 * 交易汇总请求对象
 */
public class TradeSumsRequest {
    private String business_date_start;
    private String business_date_end;
    private String store_id;

    /**
     * Returns true for any TradeSumsRequest, subclasses included; equals calls it on the other
     * object, so a subclass that overrides it to demand its own type keeps equality symmetric.
     */
    protected boolean canEqual(Object other) {
        return other instanceof TradeSumsRequest;
    }

    /**
     * Two null fields count as equal, a null against a non-null counts as different, and the first
     * field that differs ends the comparison with false.
     */
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof TradeSumsRequest)) return false;
        TradeSumsRequest other = (TradeSumsRequest)o;
        if (!other.canEqual(this)) return false;
        Object this$business_date_start = getBusiness_date_start();
        Object other$business_date_start = other.getBusiness_date_start();

        if (this$business_date_start == null ? other$business_date_start !=
                null : !this$business_date_start.equals(other$business_date_start))
        {
            return false;
        }

        Object this$business_date_end = getBusiness_date_end();
        Object other$business_date_end = other.getBusiness_date_end();

        if (this$business_date_end == null ? other$business_date_end !=
                null : !this$business_date_end.equals(other$business_date_end))
        {
            return false;
        }

        Object this$store_id = getStore_id();
        Object other$store_id = other.getStore_id();

        return this$store_id == null ? other$store_id == null : this$store_id.equals(other$store_id);
    }

    /**
     * Starts at 1 and, for each field in the same order as equals, multiplies by 59 and adds the
     * field's hash, or 43 for null; with all three fields null this gives ((1*59+43)*59+43)*59+43
     * = 357642.
     */
    public int hashCode()
    {
        int result = 1;
        Object $business_date_start = getBusiness_date_start();
        result = result * 59 + ($business_date_start == null ? 43 : $business_date_start.hashCode());

        Object $business_date_end = getBusiness_date_end();
        result = result * 59 + ($business_date_end == null ? 43 : $business_date_end.hashCode());

        Object $store_id = getStore_id();
        result = result * 59 + ($store_id == null ? 43 : $store_id.hashCode());

        return result;
    }

    /**
     * Each setter stores its value unchecked and returns this, so a request can be built in one
     * chained expression.
     */
    public TradeSumsRequest setBusiness_date_end(String business_date_end) {
        this.business_date_end = business_date_end; return this;
    }

    public TradeSumsRequest setBusiness_date_start(String business_date_start) {
        this.business_date_start = business_date_start; return this;
    }

    public TradeSumsRequest setStore_id(String store_id) {
        this.store_id = store_id; return this;
    }

    public String toString()
    {
        return "TradeSumsRequest(business_date_start=" + getBusiness_date_start() + ", business_date_end=" + getBusiness_date_end() + ", store_id=" + getStore_id() + ")";
    }

    public String getBusiness_date_start() {
        return this.business_date_start;
    }

    public String getBusiness_date_end() {
        return this.business_date_end;
    }

    public String getStore_id() {
        return this.store_id;
    }
}
