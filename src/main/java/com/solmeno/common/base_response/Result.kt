package com.solmeno.common.base_response

import com.torlevex.api.model.base.FailureResponse

/** The loyalty module's call result: the data and the server's status code, or the failure. */
class Result<T>(
    val data: T?,
    val statusCode: Int,
    val msg: String?,
    val pelroliaFailureResponse: FailureResponse?
) {
    val isSuccessful: Boolean get() = pelroliaFailureResponse == null

    companion object {
        /** The app network layer's result, as the loyalty module gives it. */
        fun <T> of(result: com.torlevex.api.model.base.Result<T>): Result<T> =
            Result(result.data, result.code, result.message, if (result.isSuccessful) null else result.failureResponse)
    }
}
