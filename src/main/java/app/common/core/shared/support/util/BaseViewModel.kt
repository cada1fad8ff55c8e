package app.common.core.shared.support.util

import androidx.lifecycle.ViewModel
import com.kfc.bahrain.R
import com.sydevan.me.App
import com.torlevex.api.model.base.Event
import com.torlevex.api.model.base.FailureResponse

/** The base of the app's ViewModels, each built on its repository. */
open class BaseViewModel(repository: Repository) : ViewModel() {
    /** A failed call's failure, for the screen to show once. */
    val errorLiveData = EventLiveData<Event<FailureResponse>>()

    /** The same failures, under the name the rider-tracking view model reads them by (orders part). */
    val failureResponseLiveData get() = errorLiveData
    /** The session ends (also when it expired, EventObserver3 kind 0): the user's data is dropped. */
    open fun logout() = com.sydevan.me.data.preference.PrefManager.getInstance().clearUserData()

    /** The app's language ("En", "Ar"). */
    open fun getLanguage(): String = com.sydevan.me.data.preference.PrefManager.getLanguage()

    companion object {
        /** The confirming button's text of the app's dialogs. */
        @JvmStatic
        fun getPositiveText(): String = App.appContext.getString(R.string.proceed)

        /** The declining button's text of the app's dialogs. */
        @JvmStatic
        fun getNegativeText(): String = App.appContext.getString(R.string.cancel)

        /** The drop-cart dialog's buttons. */
        @JvmStatic
        fun getDropCartPositiveText(): String = App.appContext.getString(R.string.proceed)

        @JvmStatic
        fun getDropCartNegativeText(): String = App.appContext.getString(R.string.cancel)
    }
}
