package com.torlevex.api.model.promotions;

import java.util.Objects;

/** A coupon deal as the promotions API returns it; two deals are equal when they carry the same coupon code. */
public class Deal {
    private String couponCode;

    public String getCouponCode() { return couponCode; }

    // A bank-card (BIN) promotion names the payment method it is for.
    private String couponType;
    private int paymentMethod;

    public String getCouponType() { return couponType; }
    public int getPaymentMethod() { return paymentMethod; }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Deal)) return false;
        return Objects.equals(couponCode, ((Deal) o).couponCode);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(couponCode);
    }

    // orders part: a bank-BIN promotion's card brand
    private String cardType;

    public String getCardType() { return cardType; }

    // the deal's name in English and Arabic
    private String ruleNameEn;
    private String ruleNameAr;

    public String getRuleNameEn() { return ruleNameEn; }
    public String getRuleNameAr() { return ruleNameAr; }
}
