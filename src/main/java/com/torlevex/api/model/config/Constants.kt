package com.torlevex.api.model.config

/** Country constants that CountryPrefManager keeps as JSON; the code reads none of its fields yet. */
class Constants
