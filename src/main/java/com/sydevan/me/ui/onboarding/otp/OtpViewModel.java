package com.sydevan.me.ui.onboarding.otp;

import androidx.lifecycle.LiveData;

import com.solmeno.common.base_response.AMRPelroliaFailureResponse;
import com.solmeno.data.remote.AMRApiManager;
import com.solmeno.data.repository.SolmeNoLoginFlowRepositoryImpl;
import com.solmeno.domain.model.response.LoginResponse;
import com.solmeno.domain.use_case.login.LoginUseCase;
import com.torlevex.api.listener.NetworkCallback;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.onboarding.VerifyOtpRequest;

import app.common.core.shared.support.util.ViewModelHolder;

/** The OTP step: verifies the code sent for a login, then the user may pick a loyalty account on their number. */
public class OtpViewModel extends ViewModelHolder {
    /** A new OTP sent (ObserverDispatcher's OTP-response case). */
    public final androidx.lifecycle.MutableLiveData<Event<com.torlevex.api.model.onboarding.OtpResponseData>> otpResponse = new androidx.lifecycle.MutableLiveData<>();
    /** The verify call's result, as it comes, handled once (a new view of the screen, back from the next step, is not given it again). */
    public final androidx.lifecycle.MutableLiveData<Event<Result>> verifyResult = new androidx.lifecycle.MutableLiveData<>();
    private final LoginUseCase loginUseCase = new LoginUseCase(new SolmeNoLoginFlowRepositoryImpl(AMRApiManager.Instance.INSTANCE.getAmrApiManagerInstance().getAmrPelroliaService()));

    public void verifyOtp(String otpId, String otp) {
        AMRApiManager.Instance.INSTANCE.getAmrApiManagerInstance().getAmrPelroliaService().verifyOtp(new VerifyOtpRequest(otpId, otp))
                .enqueue(new NetworkCallback<LoginResponse>() {
                    @Override
                    public void onResponse(Result<LoginResponse> result) {
                        // ObserverDispatcher (3) on the screen turns it into loginResult or failureEvent.
                        verifyResult.setValue(new Event<>(result));
                    }
                });
    }

    public LiveData<com.solmeno.common.base_response.Result<LoginResponse>> selectAccount(String accountId) {
        return loginUseCase.selectAccount(accountId);
    }

    /** A failed request for a new OTP: shown as the verify failures are (ObserverDispatcher 2). */
    public void handleFailure(AMRPelroliaFailureResponse failure) {
        failureEvent.setValue(new Event<>(failure.toFailureResponse()));
    }
}
