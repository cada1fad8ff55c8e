package com.torlevex.api.model.onboarding

/** Body of adding a phone number. */
data class AddNumberRequest(val countryCode: String, val phoneNumber: String)

/** Reply to adding a phone number: the OTP sent (its id, and the e-mail it went to, if any). */
data class OtpResponseData(val otpLength: Int, val expiresInSeconds: Int, val otpid: String? = null, val email: String? = null)

/** Body of a profile edit. */
data class EditProfileRequest(val firstName: String?, val lastName: String?, val email: String?)


/** Body of verifying an OTP sent for a login. */
data class VerifyOtpRequest(val otpId: String, val otp: String)

/** Body of verifying the user's phone (method "OTP") or e-mail at the brand's backend. */
data class VerifyAtBrandRequest(val phone: String?, val method: String)
