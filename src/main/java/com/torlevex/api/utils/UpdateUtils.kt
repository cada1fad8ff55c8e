package com.torlevex.api.utils

/** The force-update flag the server sends in its X-skip header. */
object UpdateUtils {
    private var status: String? = null

    @JvmStatic
    fun setUpdateStatus(status: String?) {
        this.status = status
    }

    @JvmStatic
    fun getUpdateStatus(): String? = status
}
