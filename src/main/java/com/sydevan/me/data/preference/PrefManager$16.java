package com.sydevan.me.data.preference;

import com.solmeno.domain.model.response.ConfigResponse;
import com.google.gson.reflect.TypeToken;

/**
 * Gson reads ConfigResponse as the target type from this subclass's type argument.
 */
class PrefManager$16 extends TypeToken<ConfigResponse> {
}
