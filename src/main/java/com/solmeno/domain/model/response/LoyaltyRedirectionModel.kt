package com.solmeno.domain.model.response

/** A loyalty partner's redirection to the app: the partner profile's number, and whether it is the signed-in user's. */
class LoyaltyRedirectionModel(val isValid: Boolean?, val cCode: String?, val phnNo: String?)
