package com.sydevan.me.data.preference;

import com.google.gson.reflect.TypeToken;
import com.torlevex.api.model.config.PaymentPrepPopUpText;

/**
 * Gson target type for a stored PaymentPrepPopUpText value.
 */
class PrefManager$29 extends TypeToken<PaymentPrepPopUpText> {
    public PrefManager$29() {
    }
}
