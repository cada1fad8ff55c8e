package com.sydevan.me.data.preference;

import com.google.gson.reflect.TypeToken;
import com.torlevex.api.model.config.CountrySpecificValidation;

import java.util.List;

/**
 * Carries the full List<CountrySpecificValidation> type to Gson despite generic erasure.
 */
class PrefManager$19 extends TypeToken<List<CountrySpecificValidation>> {
    public PrefManager$19() {
    }
}
