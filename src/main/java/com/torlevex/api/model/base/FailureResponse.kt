package com.torlevex.api.model.base

/** Why a call failed, with the server's message and details when it sent them. */
class FailureResponse(
    var code: Int = 0,
    var message: String? = null,
    var status: Status = Status.UNKNOWN_ERROR,
    var heading: String? = null,
    var note: String? = null
) {
    enum class Status { NO_INTERNET, CONNECTION_FAILED, UNKNOWN_ERROR, SESSION_EXPIRED, EMPTY_DATA }

    var attributesList: List<String>? = null
    var identifierList: List<String>? = null
    var type: String? = null

    fun setIdentifier(identifiers: List<String>?) {
        identifierList = identifiers
    }
}
