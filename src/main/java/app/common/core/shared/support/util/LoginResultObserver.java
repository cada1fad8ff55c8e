/*
 * Observer for the login call on the profile-creation screen. It hides the progress dialog, then
 * sends the result to failure handling, the success flow, OTP handling or an error message,
 * depending on the success flag, the data and the status code. The stored phone decides only
 * whether a quick-login analytics event is fired.
 */
package app.common.core.shared.support.util;

import com.sydevan.me.amrLogin.CreateProfileAmrFragment;
import com.sydevan.me.data.preference.PrefManager;
import com.solmeno.common.base_response.Result;
import com.solmeno.common.events.FirebaseAnalyticsEvents;
import com.solmeno.domain.model.response.LoginResponse;
import com.torlevex.api.model.onboarding.VerifyAtBrandRequest;

/** Observer to listen to result of the login call */
public final class LoginResultObserver implements Observer {
    /**
     * Screen whose view model and dialogs every branch uses.
     */
    public final CreateProfileAmrFragment fragment;

    /**
     * Used only for an emptiness check before the analytics event.
     */
    public final String phone;

    public final String source;

    public LoginResultObserver(CreateProfileAmrFragment fragment, String phone, String source) {
        this.fragment = fragment;
        this.phone = phone;
        this.source = source;
    }

    @Override
    public final void onChanged(Object value) {
        final Result result = (Result) value;
        final CreateProfileAmrFragment createProfileAmrFragment = this.fragment;
        // Hidden first, so the dialog closes whichever branch follows.
        createProfileAmrFragment.hideProgressDialog();
        // Read before the success check and may be null; it is used only on the success path.
        LoginResponse loginResponse = (LoginResponse) result.getData();
        // The failure payload goes to the view model and the response data is not looked at.
        if (!result.isSuccessful()) {
            createProfileAmrFragment.viewModel.handleLoginFailure(result.getPelroliaFailureResponse());
        } else if (loginResponse != null) {
            // Status 200 stores the first-login flag, marks login success, then asks for brand
            // verification with the full phone number and "OTP".
            if (result.getStatusCode() == 200) {
                PrefManager.getInstance().setFirstLogin(loginResponse.getFirstLogin());
                createProfileAmrFragment.viewModel.onLoginSuccess();
                VerifyAtBrandRequest verifyAtBrandRequest = new VerifyAtBrandRequest(loginResponse.getFullPhnNo(), "OTP");
                createProfileAmrFragment.viewModel.verifyAtBrand(verifyAtBrandRequest);
                // The analytics event fires only when a phone was supplied.
                if (!StringUtils.isEmpty(this.phone)) {
                    createProfileAmrFragment.viewModel.analytics.getClass();
                    FirebaseAnalyticsEvents.Companion.fireAmrLoginEvent("AppHomePage", "Success", "Quick_Login_Success", "", DateFormatter.getCurrentDateTime());
                }
            } else if (result.getStatusCode() == 201) {
                // Status 201 passes the response on for the OTP step. Any other status with data
                // does nothing.
                createProfileAmrFragment.viewModel.onProfileOtpSent(loginResponse);
            }
        } else {
            // A successful result without data shows the result's message.
            createProfileAmrFragment.showError(result.getMsg());
        }
    }
}
