package com.torlevex.countrymanager.model

/** One country's profile that CountryPrefManager keeps as a JSON list; the code reads none of its fields yet. */
class ProfileData
