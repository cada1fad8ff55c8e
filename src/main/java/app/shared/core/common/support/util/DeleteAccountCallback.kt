package app.shared.core.common.support.util

import androidx.lifecycle.MutableLiveData
import app.common.core.shared.support.util.DependencyHolder
import com.torlevex.api.listener.NetworkCallback
import com.torlevex.api.model.base.FailureResponse
import com.torlevex.api.model.base.Result

/** The brand backend's answer to deleting the account: into the screen's LiveData; the host is told once it is gone. */
class DeleteAccountCallback : NetworkCallback<Void>() {
    var deleteAccLiveData: MutableLiveData<Result<Void>>? = null
    var failureLiveData: MutableLiveData<com.torlevex.api.model.base.Event<FailureResponse>>? = null

    override fun onResponse(result: Result<Void>) {
        if (result.isSuccessful) {
            deleteAccLiveData?.value = result
            DependencyHolder.getInstance().accountDeleted()
        } else {
            failureLiveData?.value = com.torlevex.api.model.base.Event(result.failureResponse)
        }
    }
}
