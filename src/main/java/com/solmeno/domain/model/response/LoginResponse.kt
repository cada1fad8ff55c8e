package com.solmeno.domain.model.response

import com.torlevex.api.model.onboarding.UserModel

/** The loyalty backend's login answer: an OTP to confirm (otpId), or the signed-in user and their loyalty accounts. */
class LoginResponse(
    val otpId: String? = null,
    val fullPhnNo: String? = null,
    val firstLogin: Boolean = false,
    val user: UserModel? = null,
    val accounts: List<Account>? = null
) {
    /** A loyalty account on the user's number. */
    class Account(val accountId: String, val fullName: String?, val email: String?)
}
