package com.sydevan.me.amrLogin;

import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.solmeno.common.base_response.AMRPelroliaFailureResponse;
import com.solmeno.common.base_response.Result;
import com.solmeno.data.remote.AMRApiManager;
import com.solmeno.data.repository.SolmeNoLoginFlowRepositoryImpl;
import com.solmeno.domain.model.request.LoginRequest;
import com.torlevex.api.model.static_page.StaticPageData;
import com.solmeno.domain.model.response.LoginResponse;
import com.solmeno.domain.model.response.SSOInfoResponse;
import com.solmeno.domain.use_case.login.LoginUseCase;
import com.sydevan.me.App;
import com.sydevan.me.AppAnalytics;
import com.sydevan.me.data.preference.PrefManager;
import com.torlevex.api.listener.NetworkCallback;
import com.torlevex.api.repo.ProfileAdpRepo;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.onboarding.OtpResponseData;
import com.torlevex.api.model.onboarding.UserModel;
import com.torlevex.api.model.onboarding.VerifyAtBrandRequest;

import app.common.core.shared.support.util.AnalyticsEvents;
import app.common.core.shared.support.util.AppContainer;
import app.common.core.shared.support.util.EventBundleFactory;
import app.common.core.shared.support.util.FailureMessages;

/** The loyalty (AMR) login of AmrOnBoardingActivity's screens: the number, the login, profile creation, and the end of the login. */
public class AmrLoginViewModel extends ViewModel {
    public final AppAnalytics analytics = App.analytics;
    public String mobileNumber;
    /** The country code of the loyalty login's numbers. */
    public static final String COUNTRY_CODE = "+973";
    public String countryCode = COUNTRY_CODE;
    public final MutableLiveData<String> loginFailure = new MutableLiveData<>();
    public final MutableLiveData<Event<Boolean>> loginDone = new MutableLiveData<>();
    private final LoginUseCase loginUseCase = new LoginUseCase(new SolmeNoLoginFlowRepositoryImpl(AMRApiManager.Instance.INSTANCE.getAmrApiManagerInstance().getAmrPelroliaService()));
    private LoginResponse lastLogin;

    public LiveData<Result<LoginResponse>> login() {
        return loginUseCase.login(new LoginRequest(countryCode, mobileNumber, null, null, null));
    }

    /** The logins that the sister apps hold on this device (by the device id they share), null when the call fails. */
    public LiveData<SSOInfoResponse> getSsoInfo() {
        return Transformations.map(loginUseCase.getSsoInfo(App.sharedDeviceId), Result::getData);
    }

    public LiveData<Result<LoginResponse>> createProfile(String fullName, String email, String birthDate) {
        userName = fullName;
        userEmail = email;
        userPhone = countryCode + mobileNumber;
        return Transformations.map(loginUseCase.createProfile(new LoginRequest(countryCode, mobileNumber, fullName, email, birthDate)), result -> {
            lastLogin = result.getData();
            return result;
        });
    }

    public void handleLoginFailure(AMRPelroliaFailureResponse failure) {
        loginFailure.setValue(FailureMessages.getDisplayMessage(failure.toFailureResponse()));
    }

    /** The created profile's user is kept; the login ends once the brand has verified the number (onLoginSuccess(user, source)). */
    public void onLoginSuccess() {
        if (lastLogin != null && lastLogin.getUser() != null) PrefManager.getInstance().saveUser(lastLogin.getUser());
    }

    public void finishLogin(UserModel user) {
        PrefManager.getInstance().saveUser(user);
        PrefManager.getInstance().setLoyaltyUser(user.getLoyaltyId() != null);
        loginDone.setValue(new Event<>(true));
    }

    /** The brand's backend records the number as verified (by the OTP); the kept user follows. */
    public void verifyAtBrand(VerifyAtBrandRequest request) {
        AMRApiManager.Instance.INSTANCE.getAmrApiManagerInstance().getAmrPelroliaService().verifyAtBrand(request)
                .enqueue(new NetworkCallback<UserModel>() {
                    @Override
                    public void onResponse(com.torlevex.api.model.base.Result<UserModel> result) {
                        if (result.isSuccessful()) verifyResult.setValue(new Event<>(result));
                        else failureEvent.setValue(new Event<>(result.getFailureResponse()));
                    }
                });
    }

    // onboarding: the profile's country (CreateProfileAmrFragment, through CompositeCallback and TaggedObserver)
    public final AppContainer appContainer = AppContainer.getInstance();

    public LiveData<UserModel> changeCountry(String country) {
        return new ProfileAdpRepo(appContainer.dataManager).changeCountry(country);
    }

    public void trackCountryChange(String defaultCountry, String selectedCountry, String screen, String action, boolean serviceable) {
        Bundle bundle = EventBundleFactory.create("DefaultCountry", defaultCountry, "SelectedCountry", selectedCountry);
        bundle.putString("EventAction", action);
        bundle.putString("Serviceable", String.valueOf(serviceable));
        AnalyticsEvents.logEvent(bundle, "ChangeCountry", screen);
    }

    // onboarding: the terms as the loyalty backend gives them (an HTML page or a PDF)
    public LiveData<Result<StaticPageData>> getStaticPage(String type) {
        return loginUseCase.getStaticPage(type);
    }

    // the brand's answer to the number's verification ends the profile's login (FragmentChangeObserver2 1)
    public final MutableLiveData<Event<com.torlevex.api.model.base.Result<UserModel>>> verifyResult = new MutableLiveData<>();
    public String loginSource = "CreateProfile";

    /** A new user: their first login. */
    public void onNewUserCreated(UserModel user) {
        PrefManager.getInstance().setFirstLogin(true);
    }

    public void onLoginSuccess(UserModel user, String source) {
        finishLogin(user);
    }

    // a failed verification of the new profile's number, shown on its screen (LiveDataObserver 1)
    public final MutableLiveData<Event<com.torlevex.api.model.base.FailureResponse>> failureEvent = new MutableLiveData<>();

    // EventDispatcher (1): the profile's details, handed to the OTP step when the profile creation sends a code
    public String userName;
    public String userEmail;
    public String userPhone;
    /** Each profile sent gets its own (the screen observes it from the click, as the login's answer). */
    public MutableLiveData<Event<com.torlevex.api.model.base.Result<OtpResponseData>>> profileOtp = new MutableLiveData<>();

    /** The profile creation answered with a code sent to the number (its otpId). */
    public void onProfileOtpSent(LoginResponse answer) {
        profileOtp.setValue(new Event<>(new com.torlevex.api.model.base.Result<>(
                new OtpResponseData(0, 0, answer.getOtpId(), userEmail), null, com.torlevex.api.model.base.Result.Status.SUCCESS)));
    }
}
