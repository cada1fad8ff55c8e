package com.solmeno.domain.model.response

/** The logins that the sister apps on the device hold (single sign-on), offered for a quick login. */
class SSOInfoResponse(val logins: List<Login>)

/** One sister app's login: the user's name and full phone number. */
class Login(val name: String?, val fullPhnNo: String?)
