package com.sydevan.me.data.preference;

import com.google.gson.reflect.TypeToken;
import com.torlevex.api.model.config.GoGreenOptions;

import java.util.List;

/**
 * Subclassing keeps List<GoGreenOptions>, which erasure would otherwise drop, for Gson to read.
 */
class PrefManager$17 extends TypeToken<List<GoGreenOptions>> {
    public PrefManager$17() {
    }
}
