package app.common.core.shared.support.util

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import androidx.annotation.StringRes
import com.sydevan.me.data.preference.PrefManager
import java.util.Locale

/**
 * The app's texts and resources in the language the user chose (PrefManager's), whatever the
 * device's language is.
 */
class LocaleProvider private constructor(@JvmField val context: Context) {
    val resources: Resources get() = context.resources
    val localizedContext: Context get() = context

    fun getString(@StringRes id: Int): String = context.getString(id)

    companion object {
        /** The companion itself, under the names callers use. */
        val componentProvider: Companion get() = this
        val instance: Companion get() = this

        @JvmStatic
        fun getInstance(context: Context): LocaleProvider = getComponent(context)

        fun forContext(context: Context): LocaleProvider = getComponent(context)

        fun getComponent(context: Context): LocaleProvider {
            val config = Configuration(context.resources.configuration)
            config.setLocale(Locale(PrefManager.getLanguageCode()))
            return LocaleProvider(context.createConfigurationContext(config))
        }
    }
}
