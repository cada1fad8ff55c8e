package com.solmeno.domain.model.request

/** A loyalty (AMR) login or profile creation for a phone number. */
data class LoginRequest(
    val countryCode: String,
    val mobileNumber: String,
    val fullName: String? = null,
    val email: String? = null,
    val birthDate: String? = null
)

/** Deleting the loyalty account, as the given brand asks. */
data class DeleteRequest(val brand: String)
