/*
 * Fragment observer that does one of two jobs, picked by the type passed in: type 0 handles a
 * login result on the home screen, and any other type forwards rider tracking status to the
 * tracking screen. For a login, an unhandled event either accepts the user, stores them and then
 * opens a success dialog or finishes login, or reports the failure. The dialog is inflated and
 * bound by hand, and each required child view is checked in turn before any of them is used.
 */
package app.common.core.shared.support.util;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.ui.home.HomeFragment;
import com.solmeno.common.events.FirebaseAnalyticsEvents;
import com.sydevan.me.riderTracking.ui.RiderTrackingScreen;
import com.kfc.bahrain.R;
import com.pelrolia.sdk.common.preference.LoyaltyPrefManager;
import com.pelrolia.sdk.domain.model.config.SolmeNoPopupData;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.onboarding.UserModel;
import com.torlevex.api.model.riderTracking.model.RiderTrackingOrderStatusModel;

import app.shared.core.common.support.util.ChildViewFinder;

public final class LoginResultObserver2 implements Observer2 {
    /**
     * Selects the branch in onChanged, so it must match the fragment type: the fragment is cast to
     * HomeFragment for 0 and to RiderTrackingScreen otherwise.
     */
    public final int type;
    public final Fragment fragment;

    public LoginResultObserver2(Fragment fragment, int i) {
        this.type = i;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                Event event = (Event) obj;
                HomeFragment homeFragment = (HomeFragment) this.fragment;
                homeFragment.getClass();
                // Events already handled are skipped, so a value delivered again does not repeat
                // the login steps.
                if (!event.isAlreadyHandled()) {
                    homeFragment.hideProgressDialog();
                    Result result = (Result) event.getData();
                    UserModel userModel = (UserModel) result.getData();
                    // A login counts only for a user whose country matches the stored country
                    // code, ignoring case, and whose phone or email is verified; for example,
                    // country "ab" against a stored "AB" with email verified 1 passes, while an
                    // unverified phone and email fail.
                    if (userModel != null && PrefManager.getCountryCode().equalsIgnoreCase(userModel.getCountry()) && (userModel.getPhnVerified() == 1 || userModel.getEmailVerified() == 1)) {
                        // Marks the view model logged in, refreshes the user in the repository,
                        // saves the user to preferences and logs a success analytics event.
                        homeFragment.homeViewModel.setLoggedIn(true);
                        homeFragment.homeViewModel.repository.refreshUser();
                        PrefManager.getInstance().saveUser(userModel);
                        FirebaseAnalyticsEvents.Companion.fireAmrLoginEvent("AppHomePage", "Success", "ViewOnAMR_LoginSuccessfulViaNudge", "", "");
                        // With the activation flag set, the loyalty preference is saved and a
                        // success dialog is shown instead of completing login.
                        if (homeFragment.showAmrActivation) {
                            LoyaltyPrefManager.Instance.INSTANCE.getLoyaltyPrefManager().saveIsAmrUser(true);
                            Context requireContext = homeFragment.requireContext();
                            com.sydevan.me.ui.home.AmrActivationDialogListener listener = new com.sydevan.me.ui.home.AmrActivationDialogListener(homeFragment);
                            Dialog dialog = new Dialog(requireContext);
                            View root = LayoutInflater.from(requireContext).inflate(R.layout.dialog_amr_account_activated, null, false);
                            // id of the view being looked up, reported when it is missing
                            int viewId = R.id.btn_click;
                            // Each lookup first stores its id in viewId, so when a lookup returns
                            // null the nested checks fall through with viewId naming the missing
                            // view.
                            AppCompatButton btnClick = (AppCompatButton) ChildViewFinder.findChildViewById(root, R.id.btn_click);
                            if (btnClick != null) {
                                ConstraintLayout layout = (ConstraintLayout) root;
                                viewId = R.id.iv_banner;
                                if ((ImageView) ChildViewFinder.findChildViewById(root, R.id.iv_banner) != null) {
                                    viewId = R.id.iv_close;
                                    View ivClose = (AppCompatImageView) ChildViewFinder.findChildViewById(root, R.id.iv_close);
                                    if (ivClose != null) {
                                        viewId = R.id.iv_confetti_left;
                                        if ((ImageView) ChildViewFinder.findChildViewById(root, R.id.iv_confetti_left) != null) {
                                            viewId = R.id.iv_confetti_Right;
                                            if ((ImageView) ChildViewFinder.findChildViewById(root, R.id.iv_confetti_Right) != null) {
                                                viewId = R.id.iv_login_status;
                                                if ((AppCompatImageView) ChildViewFinder.findChildViewById(root, R.id.iv_login_status) != null) {
                                                    viewId = R.id.tv_amr_login_title;
                                                    TextView tvAmrLoginTitle = (AppCompatTextView) ChildViewFinder.findChildViewById(root, R.id.tv_amr_login_title);
                                                    if (tvAmrLoginTitle != null) {
                                                        viewId = R.id.tv_msg;
                                                        TextView tvMsg = (AppCompatTextView) ChildViewFinder.findChildViewById(root, R.id.tv_msg);
                                                        if (tvMsg != null) {
                                                            // Content is set only after every required view has
                                                            // been found, so a missing view never leaves a
                                                            // half-bound dialog on screen.
                                                            dialog.setContentView(layout);
                                                            Window window = dialog.getWindow();
                                                            if (window != null) {
                                                                // Centres the window (gravity 17), sizes it to 90%
                                                                // of the screen width and wraps its height (-2); a
                                                                // 1080 pixel screen gives 1080 * 0.9 = 972.
                                                                WindowManager.LayoutParams b = WindowUtils.layoutParams(0, window);
                                                                b.gravity = 17;
                                                                b.width = (int) (TextFieldHelper.screenWidth() * 0.9d);
                                                                b.height = -2;
                                                                window.setAttributes(b);
                                                            }
                                                            // The close icon and the button both wrap the same
                                                            // activation listener together with the dialog.
                                                            ivClose.setOnClickListener(new DialogCloseClickListener(dialog, listener));
                                                            btnClick.setOnClickListener(new DialogActionClickListener(1, dialog, listener));
                                                            // Text from the stored popup data replaces the
                                                            // layout's defaults only when that data is present.
                                                            SolmeNoPopupData solmeNoPopupData = LoyaltyPrefManager.Instance.instance.getSolmeNoPopupData();
                                                            if (solmeNoPopupData != null) {
                                                                tvAmrLoginTitle.setText(solmeNoPopupData.getSuccessPopup().getTitle());
                                                                tvMsg.setText(solmeNoPopupData.getSuccessPopup().getDesc());
                                                                btnClick.setText(solmeNoPopupData.getSuccessPopup().getCta());
                                                            }
                                                            // Back presses and outside taps do not close the
                                                            // dialog, which leaves the close icon and the
                                                            // button.
                                                            dialog.setCancelable(false);
                                                            dialog.setCanceledOnTouchOutside(false);
                                                            dialog.show();
                                                            return;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // Reached when any required view is missing; the message names that
                            // view's resource, found from viewId.
                            String resourceName = root.getResources().getResourceName(viewId);
                            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                        } else {
                            // Without the activation flag, the fragment finishes the login
                            // directly.
                            homeFragment.onLoginCompleted();
                        }
                    } else {
                        // A missing, foreign or unverified user is logged as a failure and the
                        // result's message is shown.
                        FirebaseAnalyticsEvents.Companion.fireAmrLoginEvent("AppHomePage", "Failure", "ViewOnAMR_LoginFailureViaNudge", "", "");
                        homeFragment.showErrorMessage(result.getMessage());
                    }
                }
                return;
            default:
                // Any type other than 0 hands the tracking status to the rider tracking screen.
                RiderTrackingScreen.handleTrackingData((RiderTrackingScreen) this.fragment, (RiderTrackingOrderStatusModel) obj);
                return;
        }
    }
}
