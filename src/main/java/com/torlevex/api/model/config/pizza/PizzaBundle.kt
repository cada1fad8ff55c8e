package com.torlevex.api.model.config.pizza

import com.google.gson.annotations.SerializedName

/** The pizza size picker that CountryPrefManager keeps as JSON. */
class PizzaBundle(
    @SerializedName("orientation") var orientation: String? = null,
    @SerializedName("key_en") var keyEn: String? = null
)
