/*
 * Passes each loyalty login step straight to the login-flow repository, adding no logic of its
 * own. Each call starts a new request and returns that request's own LiveData, so observers must
 * attach to the value returned by each call.
 */
package com.solmeno.domain.use_case.login

import com.solmeno.data.repository.SolmeNoLoginFlowRepositoryImpl
import com.solmeno.domain.model.request.DeleteRequest
import com.solmeno.domain.model.request.LoginRequest

/** The loyalty login steps, on the login flow's repository. */
class LoginUseCase(private val repository: SolmeNoLoginFlowRepositoryImpl) {
    fun login(request: LoginRequest) = repository.login(request)

    fun createProfile(request: LoginRequest) = repository.createProfile(request)

    fun selectAccount(accountId: String) = repository.selectAccount(accountId)

    fun deleteAccount(request: DeleteRequest) = repository.deleteAccount(request)

    fun getStaticPage(type: String) = repository.getStaticPage(type)

    fun getSsoInfo(deviceId: String) = repository.getSsoInfo(deviceId)
}
