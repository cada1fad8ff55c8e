/*
 * Holds the context passed in, plus the account id and logger read from a CleverTap instance
 * config when the object is built.
 */
package app.common.core.shared.support.util

import android.content.Context
import com.clevertap.android.sdk.CleverTapInstanceConfig
import com.clevertap.android.sdk.Logger

class AnalyticsConfig(c: Context, config: CleverTapInstanceConfig) {
    @JvmField
    val context: Context = c

    @JvmField
    val accountId: String = config.accountId

    @JvmField
    val logger: Logger = config.logger
}
