package com.solmeno.domain.model.response

/** The loyalty config reply that PrefManager keeps as JSON; the code reads none of its fields yet. */
class ConfigResponse
