package app.common.core.shared.support.util

import android.content.Context
import android.widget.TextView
import androidx.annotation.StringRes

/** Text helpers: the empty check and texts set in the app's language. */
object TextHelper {
    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = StringUtils.isEmpty(text)

    @JvmStatic
    fun setLocalizedText(provider: LocaleProvider.Companion, context: Context, @StringRes id: Int, view: TextView) {
        view.text = provider.getComponent(context).getString(id)
    }
}
