package com.sydevan.me.data.preference;

import com.google.gson.reflect.TypeToken;
import com.torlevex.api.model.config.CountrySpecificValidation;

import java.util.List;

/**
 * Same type as PrefManager$19; separate subclasses, but TypeToken compares them equal.
 */
class PrefManager$22 extends TypeToken<List<CountrySpecificValidation>> {
}
