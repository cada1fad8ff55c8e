package com.sydevan.me.data.preference;

import com.google.gson.reflect.TypeToken;
import com.torlevex.api.model.config.CheckoutPrepTextModel;

/**
 * Gson target type for a stored CheckoutPrepTextModel value.
 */
class PrefManager$28 extends TypeToken<CheckoutPrepTextModel> {
    public PrefManager$28() {
    }
}
