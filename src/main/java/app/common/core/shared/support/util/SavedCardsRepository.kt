package app.common.core.shared.support.util

import androidx.lifecycle.MutableLiveData
import com.torlevex.api.listener.NetworkCallback
import com.torlevex.api.model.base.Result
import com.torlevex.api.model.checkoutapi.SavedCard

/** The cards the user saved for payment (the profile's saved-cards screen); none on a failure. */
class SavedCardsRepository : Repository() {
    private val api get() = DataManagerProvider.getInstance().adpDataManager.apiManager.apiClient!!

    fun getSavedCards(liveData: MutableLiveData<List<SavedCard>>) {
        api.getSavedCards().enqueue(object : NetworkCallback<List<SavedCard>>() {
            override fun onResponse(result: Result<List<SavedCard>>) {
                liveData.value = if (result.isSuccessful) result.data else null
            }
        })
    }
}
