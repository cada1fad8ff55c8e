package com.torlevex.api.model.config;

import app.common.core.shared.support.util.LanguageUtil;

/** A sub-type of an order type (STORE, DINEIN, CARHOP, ...). */
public class AddressSubType {
    private String type;

    public String getType() { return type; }

    private String nameEn;
    private String nameAr;

    /** The sub-type's name in the app's language. */
    public String getLocalizedName() { return LanguageUtil.isRtl() ? nameAr : nameEn; }

    private boolean enable;

    public boolean isEnable() { return enable; }
}
