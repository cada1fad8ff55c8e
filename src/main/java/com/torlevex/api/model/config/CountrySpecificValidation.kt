package com.torlevex.api.model.config

/** One country's validation entry of the config; callers read the country code. */
class CountrySpecificValidation(var country: String? = null)
