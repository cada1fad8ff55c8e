package com.sydevan.me.data.preference;

import com.sydevan.me.data.model.address_options.BuildingVillaAddressType;
import com.google.gson.reflect.TypeToken;

/**
 * Gson target type for a stored BuildingVillaAddressType value.
 */
class PrefManager$21 extends TypeToken<BuildingVillaAddressType> {
    public PrefManager$21() {
    }
}
