package com.torlevex.api.utils

import android.os.Build
import java.util.TimeZone

/** The device values sent in the request headers. */
object DeviceUtil {
    @JvmStatic
    fun getDeviceName(): String = "${Build.MANUFACTURER} ${Build.MODEL}"

    @JvmStatic
    fun getDeviceTimeZone(): String = TimeZone.getDefault().id
}
