package com.solmeno.presentation.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.Transformations
import app.common.core.shared.support.util.DependencyHolder
import com.solmeno.common.base_response.Result
import com.solmeno.domain.model.request.DeleteRequest
import com.solmeno.domain.use_case.login.LoginUseCase

/** The loyalty account's login-flow screen state. */
class SolmeNoLoginViewModel(private val loginUseCase: LoginUseCase) : ViewModel() {

    /** Deletes the loyalty account (the loyalty backend removes the brand's account with it); the host is told once it is gone. */
    fun deleteAmrAccountApi(request: DeleteRequest): LiveData<Result<Void>> =
        Transformations.map(loginUseCase.deleteAccount(request)) { result ->
            if (result.isSuccessful) DependencyHolder.getInstance().accountDeleted()
            result
        }
}
