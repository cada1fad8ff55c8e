package app.common.core.shared.support.util

import androidx.lifecycle.MutableLiveData
import com.sydevan.me.App
import com.sydevan.me.data.preference.PrefManager
import com.torlevex.api.model.base.Event
import com.torlevex.api.model.base.FailureResponse
import com.torlevex.api.model.base.Result
import com.torlevex.api.model.deleteaccount.AccountStatus
import com.torlevex.api.model.deleteaccount.FeedbackKeyArea

/** Deleting the account: whether it may go now (no order in progress), the feedback's key areas, and the analytics. */
class DeleteAccountViewModel(val repository: AccountRepository) : BaseViewModel(repository) {
    val loaderLiveData = MutableLiveData<Boolean>()
    val deleteAccountLiveData = MutableLiveData<Result<AccountStatus>>()
    val deleteAccLiveData = MutableLiveData<Result<Void>>()
    val keyAreasLiveData = MutableLiveData<Event<List<FeedbackKeyArea>?>?>()
    val languageManager = LanguageManager()

    /** Asks the backend whether the account may go; the host then goes on (1) or offers to track the order in progress (6). */
    fun deleteAccount() {
        var awaitingFresh = false
        deleteAccountLiveData.observeForever(object : androidx.lifecycle.Observer<Result<AccountStatus>> {
            override fun onChanged(value: Result<AccountStatus>) {
                if (!awaitingFresh) return
                deleteAccountLiveData.removeObserver(this)
                if (!value.isSuccessful) {
                    errorLiveData.value = Event(value.failureResponse)
                    DependencyHolder.getInstance().getAccountAction().value = Event(0)
                } else {
                    DependencyHolder.getInstance().getAccountAction().value = Event(if (value.data?.activeOrderKey != null) 6 else 1)
                }
            }
        })
        awaitingFresh = true
        repository.getAccountStatus(deleteAccountLiveData)
    }

    /** The deletion text is highlighted in English only (the Arabic text has no "and ...)" part). */
    fun shouldHighlightDeletionInfo(): Boolean = !languageManager.isArabic()

    fun isLoyaltyEnabled(): Boolean = true

    fun isLoyaltyAccountLinked(): Boolean = PrefManager.getInstance().isLoyaltyUser

    fun trackPopupEvent(popup: String, action: String, keyAreas: String?, feedback: String?) = logEvent(popup, action, keyAreas, feedback)

    fun logEvent(screen: String, action: String, keyAreas: String?, feedback: String?) {
        val properties = mutableMapOf("Screen" to screen, "Action" to action)
        keyAreas?.let { properties["KeyAreas"] = it }
        feedback?.let { properties["Feedback"] = it }
        App.analytics.logEvent("DeleteAccount", properties)
    }

    /** The app's language, as the screens ask it. */
    class LanguageManager {
        fun isArabic(): Boolean = PrefManager.getLanguageCode().equals("Ar", true)
    }
}
