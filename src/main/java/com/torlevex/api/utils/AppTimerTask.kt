package com.torlevex.api.utils

import android.os.SystemClock

/** The app's clock: the server's time from the last reply, run on by the device's elapsed time. */
class AppTimerTask private constructor(private var serverTime: Long) {
    private var startedAt = SystemClock.elapsedRealtime()

    fun start() {
        startedAt = SystemClock.elapsedRealtime()
    }

    val currentTime: Long
        get() = serverTime + SystemClock.elapsedRealtime() - startedAt

    companion object {
        private var instance: AppTimerTask? = null

        /** The one clock, reset to the given server time. */
        @JvmStatic
        fun getInstance(serverTime: Long): AppTimerTask =
            (instance ?: AppTimerTask(serverTime)).also { it.serverTime = serverTime; instance = it }

        /** The server's time now, or null before any reply carried it. */
        @JvmStatic
        fun serverTimeNow(): Long? = instance?.currentTime
    }
}
