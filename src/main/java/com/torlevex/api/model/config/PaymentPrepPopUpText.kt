package com.torlevex.api.model.config

/** Config value kept by PrefManager as JSON; the code reads none of its fields yet. */
class PaymentPrepPopUpText
