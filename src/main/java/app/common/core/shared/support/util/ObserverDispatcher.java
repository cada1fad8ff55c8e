/*
 * Routes observer callbacks to one of seven handlers, chosen by a type fixed at construction. The
 * handlers cover home order info, location menu readiness, OTP verification failures, login
 * results, OTP requests, saved cards and splash failures. Each branch casts target and value to
 * its own types, so the type must match the objects passed. Any type outside 0 to 5 is handled as
 * a splash failure.
 */
package app.common.core.shared.support.util;

import com.sydevan.me.ui.feedback.SaveCardsAdapter;
import com.sydevan.me.ui.home.HomeActivity;
import com.sydevan.me.ui.home.location.addlocation.LocationFragment;
import com.sydevan.me.ui.home.profile.savedcards.SavedCardsFragment;
import com.sydevan.me.ui.onboarding.otp.OTPVerificationFragment;
import com.sydevan.me.ui.onboarding.otp.OtpViewModel;
import com.sydevan.me.ui.onboarding.splash.SplashVideoFragment;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.base.FailureResponse;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.checkoutapi.OrderInfo;
import com.torlevex.api.model.onboarding.OtpResponseData;

import java.util.ArrayList;
import java.util.List;

import app.lib.core.common.support.util.BaseFragment;

public final class ObserverDispatcher implements Observer2 {

    public final int type;
    public final Object target;

    public ObserverDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onChanged(final Object value) {
        Object target = this.target;
        switch (type) {
            case 0: {
                OrderInfo info = (OrderInfo) value;
                HomeActivity activity = (HomeActivity) target;
                // Nothing is shown while the activity is finishing.
                if (!activity.isFinishing()) {
                    info.getOrderId();
                    info.getStatus();
                    activity.showOrderInfo(info);
                }
                break;
            }
            case 1:
                ((LocationFragment) target).viewModel.setMenuConfigReady(true);
                break;
            case 2: {
                Event event = (Event) value;
                OTPVerificationFragment fragment = (OTPVerificationFragment) target;
                if (event != null) {
                    if (!event.isAlreadyHandled()) {
                        fragment.hideProgressDialog();
                        // Codes 101 and 102 show an inline error message and log a failed
                        // verification event. Any other code goes to the fragment's general
                        // failure display.
                        if (102 != ((FailureResponse) event.peekContent()).getCode()
                                && 101 != ((FailureResponse) event.peekContent()).getCode()) {
                            fragment.showFailure((FailureResponse) event.getData());
                        } else {
                            fragment.showErrorMessage(((FailureResponse) event.getData()).getMessage());
                            // The event name follows email or phone verification. The user is
                            // labelled Existing when profileId is empty and New otherwise.
                            fragment.analyticsHelper.logEvent(fragment.isEmailVerification ? "EmailIDVerification" : "PhoneNumberVerification",
                                    "OTPVerification", "ClickOnVerify", StringUtils.isEmpty(fragment.profileId) ? "Existing" : "New",
                                    "Failure", null);
                        }
                    }
                }
                // Runs on every delivery, including null or handled events. resetPending is
                // cleared so the timer and input reset only once until the flag is set again.
                if (fragment.resetPending) {
                    fragment.resetTimer();
                    fragment.resetOtpInput();
                    fragment.resetPending = false;
                }
                break;
            }
            case 3: {
                // A null from getContentIfNotHandled ends the branch with no effect.
                Result result = (Result) ((Event) value).getContentIfNotHandled();
                if (result == null) break;
                ViewModelHolder holder = (ViewModelHolder) target;
                if (result.isSuccessful()) {
                    // On success the session is marked logged in and the screen name set before
                    // the result is posted as a new Event to loginResult.
                    holder.sessionManager.markLoggedIn();
                    ActivityHolder.setScreenName("Login Page");
                    Event event = new Event<>(result);
                    holder.loginResult.setValue(event);
                } else {
                    // The holder's single failureResponse object is reused. Its message, code and
                    // status are overwritten each time, and then that same object is posted.
                    String message = FailureMessages.getDisplayMessage(result.getFailureResponse());
                    FailureResponse failure = holder.failureResponse;
                    failure.setMessage(message);
                    failure.setCode(result.getFailureResponse().getCode());
                    failure.setStatus(result.getFailureResponse().getStatus());
                    holder.failureEvent.setValue(new Event<>(failure));
                }
                break;
            }
            case 4: {
                Result result = (Result) value;
                OtpViewModel viewModel = (OtpViewModel) target;
                // Success with null data is treated as a failure and posts the result's failure
                // response.
                if (result.isSuccessful() && result.getData() != null) {
                    Event event = new Event<>((OtpResponseData) result.getData());
                    viewModel.otpResponse.setValue(event);
                } else {
                    viewModel.failureEvent.setValue(new Event<>(result.getFailureResponse()));
                }
                break;
            }
            case 5: {
                List list = (List) value;
                SavedCardsFragment fragment = (SavedCardsFragment) target;
                fragment.hideProgressDialog();
                ArrayList cards = fragment.cards;
                // Cleared first, so a null or empty list leaves cards and the adapter's rows empty.
                cards.clear();
                SaveCardsAdapter adapter = fragment.adapter;
                ArrayList items = adapter.savedCards;
                items.clear();
                // For example, three returned cards put three entries in both the fragment's list
                // and the adapter's list before the single refresh.
                if (list != null && list.size() > 0) {
                    cards.addAll(list);
                    items.addAll(list);
                }
                adapter.notifyDataSetChanged();
                break;
            }
            // Null or handled events are skipped, and then the progress dialog is neither hidden
            // nor a failure shown.
            default: {
                Event event = (Event) value;
                BaseFragment fragment = (SplashVideoFragment) target;
                if (event != null && !event.isAlreadyHandled()) {
                    fragment.hideProgressDialog();
                    fragment.showFailure((FailureResponse) event.getData());
                }
            }
        }
    }

}
