package com.solmeno.common.base_response

import com.torlevex.api.model.base.FailureResponse

/** Why a loyalty (AMR) call failed: the server's message and code, and the kind of failure. */
class AMRPelroliaFailureResponse(val message: String?, val code: Int, val status: Status) {
    enum class Status { NO_INTERNET, CONNECTION_FAILED, UNKNOWN_ERROR, SESSION_EXPIRED, EMPTY_DATA }

    /** The same failure as the app's screens show it. */
    fun toFailureResponse(): FailureResponse =
        FailureResponse(code, message, FailureResponse.Status.valueOf(status.name))

    companion object {
        fun of(failure: FailureResponse): AMRPelroliaFailureResponse =
            AMRPelroliaFailureResponse(failure.message, failure.code, Status.valueOf(failure.status.name))
    }
}
