package app.common.core.shared.support.util

import androidx.lifecycle.ViewModel
import com.kfc.bahrain.R
import com.sydevan.me.App

/** The base of the app's ViewModels, each built on its repository. */
open class BaseViewModel(repository: Repository) : ViewModel() {

    companion object {
        /** The confirming button's text of the app's dialogs. */
        @JvmStatic
        fun getPositiveText(): String = App.appContext.getString(R.string.proceed)

        /** The declining button's text of the app's dialogs. */
        @JvmStatic
        fun getNegativeText(): String = App.appContext.getString(R.string.cancel)
    }
}
