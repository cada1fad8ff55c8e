package com.pelrolia.sdk.domain.model.reward_history;

/** A voucher the user has earned: its code (applied at checkout as a deal code), title, text and expiry. */
public class Voucher {
    public String voucherCode;
    public String title;
    public String description;
    public String expiryDate;
}
