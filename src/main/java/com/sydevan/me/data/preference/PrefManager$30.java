package com.sydevan.me.data.preference;

import com.google.gson.reflect.TypeToken;
import com.torlevex.api.model.marketing_consent.MarketingConsent;

/**
 * Gson target type for a stored MarketingConsent value.
 */
class PrefManager$30 extends TypeToken<MarketingConsent> {
    public PrefManager$30() {
    }
}
