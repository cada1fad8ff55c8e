package com.sydevan.me.data.preference;

import com.google.gson.reflect.TypeToken;
import com.torlevex.api.model.config.CountrySpecificValidation;

import java.util.List;

/**
 * Another List<CountrySpecificValidation> token, equal to those of PrefManager$19 and $22.
 */
class PrefManager$23 extends TypeToken<List<CountrySpecificValidation>> {
    public PrefManager$23() {
    }
}
