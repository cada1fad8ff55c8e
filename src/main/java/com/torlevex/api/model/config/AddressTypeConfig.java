package com.torlevex.api.model.config;

import java.util.List;

/** An order type of the country config (DELIVERY, PICKUP, DINEIN, ...), its sub-types and whether it is on. */
public class AddressTypeConfig {
    private String type;
    private boolean enable;
    private List<AddressSubType> subType;

    public String getType() { return type; }
    public boolean isEnable() { return enable; }
    public List<AddressSubType> getSubType() { return subType; }
}
