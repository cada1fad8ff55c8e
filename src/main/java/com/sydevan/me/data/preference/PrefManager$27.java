package com.sydevan.me.data.preference;

import com.google.gson.reflect.TypeToken;
import com.torlevex.api.model.config.ThankYouPagePrepTextModel;

/**
 * Gson target type for a stored ThankYouPagePrepTextModel value.
 */
class PrefManager$27 extends TypeToken<ThankYouPagePrepTextModel> {
    public PrefManager$27() {
    }
}
