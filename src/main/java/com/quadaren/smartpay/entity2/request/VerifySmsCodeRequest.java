/*
 * Pairs a cellphone number with an SMS code as two strings, set through chainable setters. equals
 * and hashCode compare and hash both fields through the getters, nulls included, so two requests
 * holding the same pair are equal and hash alike.
 */
package com.quadaren.smartpay.entity2.request;

public class VerifySmsCodeRequest {
    private String cellphone;
    private String sms_code;

    /**
     * Matches any VerifySmsCodeRequest; equals calls it on the other object so a subclass that
     * overrides it keeps equality symmetric.
     */
    protected boolean canEqual(Object other) {
        return other instanceof VerifySmsCodeRequest;
    }

    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof VerifySmsCodeRequest)) return false;
        VerifySmsCodeRequest other = (VerifySmsCodeRequest)o;
        if (!other.canEqual(this)) return false;
        Object this$cellphone = getCellphone();
        Object other$cellphone = other.getCellphone();
        if (this$cellphone == null ? other$cellphone !=
                null : !this$cellphone.equals(other$cellphone))
        {
            return false;
        }

        Object this$sms_code = getSms_code();
        Object other$sms_code = other.getSms_code();

        return this$sms_code == null ? other$sms_code == null : this$sms_code.equals(other$sms_code);
    }

    /**
     * With both fields null the result is (1*59+43)*59+43 = 6061; a non-null field contributes its
     * String hash in place of 43.
     */
    public int hashCode()
    {
        int result = 1;
        Object $cellphone = getCellphone();
        result = result * 59 + ($cellphone == null ? 43 : $cellphone.hashCode());

        Object $sms_code = getSms_code();
        result = result * 59 + ($sms_code == null ? 43 : $sms_code.hashCode());

        return result;
    }

    public VerifySmsCodeRequest setCellphone(String cellphone) {
        this.cellphone = cellphone; return this;
    }

    public VerifySmsCodeRequest setSms_code(String sms_code) {
        this.sms_code = sms_code; return this;
    }

    public String toString()
    {
        return "VerifySmsCodeRequest(cellphone=" + getCellphone() + ", sms_code=" + getSms_code() + ")";
    }

    public String getCellphone()
    {
        return this.cellphone;
    }

    public String getSms_code() {
        return this.sms_code;
    }
}
