package com.torlevex.api.listener

import com.torlevex.api.model.base.Result

/** Receives the Result of a repo call. */
interface ResponseListener<T> {
    fun success(result: Result<T>?)
}
