package com.solmeno.domain.model.request

/** A loyalty (AMR) login or profile creation for a phone number. */
data class LoginRequest(
    val countryCode: String,
    val mobileNumber: String,
    val fullName: String? = null,
    val email: String? = null,
    val birthDate: String? = null
) {
    /** The full number, country code first. */
    val phoneNumber: String get() = countryCode + mobileNumber
}

/** Deleting the loyalty account, as the given brand asks. */
data class DeleteRequest(val brand: String)
