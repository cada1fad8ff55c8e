package com.torlevex.api.model.marketing_consent

/** The user's marketing consent that PrefManager keeps as JSON; the code reads none of its fields yet. */
class MarketingConsent
