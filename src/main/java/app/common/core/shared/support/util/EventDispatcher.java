/*
 * Routes observer callbacks to one of eight handlers, chosen by a kind fixed at construction. Each
 * handler casts target to the screen or view model it expects and value to the type it delivers.
 * Those branches cover checkout results, OTP responses on profile creation, in-app native display
 * messages, loyalty blocked-user failures, progressive coupon checks on cart changes, address
 * failures, order-delivered UI events and rider tracking status. Several branches skip events
 * already marked handled, so a value delivered again does not repeat its effects.
 */
package app.common.core.shared.support.util;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.sydevan.me.App;
import com.sydevan.me.amrLogin.AmrLoginViewModel;
import com.sydevan.me.amrLogin.CreateProfileAmrFragment;
import com.torlevex.api.model.progressivecoupon.ProgressiveCoupon;
import com.torlevex.api.model.progressivecoupon.ProgressiveCouponResponse;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.nativedisplay.CTNativeDisplayMessage;
import com.sydevan.me.ui.home.HomeActivity;
import com.sydevan.me.ui.home.HomeFragment;
import com.sydevan.me.ui.home.LoyaltyFailureDialogListener;
import com.sydevan.me.ui.home.menu.menu.MenuFragment;
import com.sydevan.me.ui.home.profile.myaddresses.MyAddressesFragment;
import com.app.ridertrackinglibrary.model.UIEvent;
import com.app.ridertrackinglibrary.views.fragments.OrderDeliveredSuccessFragment;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.kfc.bahrain.R;
import com.pelrolia.sdk.common.base_response.PelroliaFailureResponse;
import com.pelrolia.sdk.common.treasure_data_loyalty.LoyaltyTreasureDataEvents;
import com.pelrolia.sdk.presentation.common.LoyaltyProgressLoader;
import com.pelrolia.sdk.presentation.common.utils.LoyaltyDialogUtils;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.base.FailureResponse;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.checkoutapi.Data;
import com.torlevex.api.model.onboarding.OtpResponseData;
import com.torlevex.api.model.order.OrderSatusModel;

import app.core.common.shared.support.util.CheckoutViewModel;
import app.lib.core.common.support.util.BaseFragment;

import java.util.List;

public final class EventDispatcher implements Observer2 {

    /**
     * Selects the branch in onChanged and fixes what target and value are cast to. A kind paired
     * with the wrong target type throws ClassCastException on the first change. Any kind outside 0
     * to 6 falls to the rider tracking branch.
     */
    public final int kind;
    public final Object target;

    public EventDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(final Object value) {
        Object target = this.target;
        // Cases 2, 3 and 4 test value for null. Cases 0, 1, 5 and the default dereference it at
        // once, so those observers need a non-null value.
        switch (kind) {
            case 0: {
                Result result = (Result) value;
                CheckoutViewModel viewModel = (CheckoutViewModel) target;
                // Success posts the checkout data wrapped in a new Event to checkoutData. Failure
                // posts the failure response to failureEvent instead.
                if (result.isSuccessful()) {
                    Event event = new Event<>((Data) result.getData());
                    viewModel.checkoutData.setValue(event);
                } else {
                    viewModel.failureEvent.setValue(new Event<>(result.getFailureResponse()));
                }
                break;
            }
            case 1: {
                Event event = (Event) value;
                CreateProfileAmrFragment fragment = (CreateProfileAmrFragment) target;
                // Handled events are skipped entirely, so the progress dialog is hidden only on
                // the first delivery.
                if (!event.isAlreadyHandled()) {
                    fragment.hideProgressDialog();
                    Result data = (Result) event.getData();
                    // The OTP screen opens only when the result carries a non-empty OTP id. A
                    // missing result, missing data or empty id ends here with just the dialog
                    // hidden.
                    if (data != null && data.getData() != null
                            && !TextUtils.isEmpty(((OtpResponseData) data.getData()).getOtpid())) {
                        CreateProfileAmrFragment.Callback callback = fragment.callback;
                        boolean isEmailLogin = fragment.isEmailLogin;
                        AmrLoginViewModel viewModel = fragment.viewModel;
                        // Combines the user's name, email and phone from the view model, the OTP
                        // id and email from the response, and the mobile number, country code and
                        // social login flag kept on the fragment.
                        callback.openOtpVerification(isEmailLogin, viewModel.userName, viewModel.userEmail, viewModel.userPhone,
                                ((OtpResponseData) data.getData()).getOtpid(),
                                ((OtpResponseData) data.getData()).getEmail(), fragment.mobileNumber, fragment.countryCode,
                                fragment.socialLogin);
                    }
                }
                break;
            }
            case 2: {
                Event event = (Event) value;
                HomeActivity activity = (HomeActivity) target;
                if (event != null && !event.isAlreadyHandled()) {
                    CTNativeDisplayMessage data = (CTNativeDisplayMessage) event.getData();
                    if (data != null) {
                        activity.hideNativeDisplayMessage();
                        // Position "bottom", in any letter case, picks the bottom card. A null,
                        // empty or any other position picks the top card.
                        if (!TextUtils.isEmpty(data.getPosition()) && data.getPosition().equalsIgnoreCase("bottom")) {
                            activity.nativeDisplayView = (CardView) activity.findViewById(R.id.bottom_nd_msg_view);
                        } else {
                            activity.nativeDisplayView = (CardView) activity.findViewById(R.id.top_nd_msg_view);
                        }
                        // 8 is View.GONE and 0 is View.VISIBLE. The card starts gone while the
                        // full-screen transparent overlay is made visible, before the slide at the
                        // end of this branch.
                        activity.nativeDisplayView.setVisibility(8);
                        CardView messageView = activity.nativeDisplayView;
                        View overlay = activity.findViewById(R.id.full_container_transparent_view);
                        overlay.setVisibility(0);
                        AppCompatImageView icon = (AppCompatImageView) messageView.findViewById(R.id.iv_notification);
                        View close = (AppCompatImageView) messageView.findViewById(R.id.iv_close);
                        TextView titleView = (AppCompatTextView) messageView.findViewById(butterknife.R.id.title);
                        TextView messageText = (AppCompatTextView) messageView.findViewById(com.solmeno.R.id.message);
                        titleView.setText(data.getTitle());
                        messageText.setText(data.getMessage());
                        // The icon URL is the stored image base URL joined with the message's
                        // image path. The announcement drawable is used both as the placeholder
                        // and on error.
                        RequestBuilder request = Glide.with(icon.getContext().getApplicationContext())
                                .load(PrefManager.getInstance().getImageBaseUrl() + data.getImageUrl());
                        LocaleProvider.Companion companion = LocaleProvider.Companion;
                        ((RequestBuilder) ((RequestBuilder) request.placeholder(
                                ContextCompat.getDrawable(companion.getInstance(App.appContext).context, R.drawable.ic_announcement_icon)))
                                .error(ContextCompat.getDrawable(companion.getInstance(App.appContext).context,
                                        R.drawable.ic_announcement_icon))).into(icon);
                        // The card gets a touch listener and a click listener that carries the
                        // message data, and the close icon gets its own click listener, all
                        // holding the activity.
                        messageView.setOnTouchListener(new NativeDisplayTouchListener(activity));
                        messageView.setOnClickListener(new DispatchClickListener(1, activity, data));
                        // After this, a new Handler stored on the activity posts the hide task,
                        // also stored there. The delay is (duration + 1) seconds: a duration of 5
                        // gives 6000 ms, and a duration of 0 or less gives 20000 ms.
                        close.setOnClickListener(new HomeActivityClickListener(activity, 0));
                        (activity.nativeDisplayHandler = new Handler())
                                .postDelayed(activity.nativeDisplayHideTask = new DispatchRunnable(1, activity, messageView),
                                        data.getDuration() > 0L ? (data.getDuration() + 1L) * 1000L : 20000L);
                        // Touches on the transparent overlay go to a listener that holds both the
                        // activity and this message card.
                        overlay.setOnTouchListener(new OverlayTouchListener(activity, messageView));
                        // The ToastMessage analytics event is logged only while a fragment sits in
                        // the full menu container, with the message title as its label.
                        if (activity.getSupportFragmentManager().findFragmentById(R.id.fl_full_menu_container) != null) {
                            String title = data.getTitle();
                            Bundle bundle = new Bundle();
                            bundle.putString("EventAction", "ToastMessageView");
                            bundle.putString("EventCategory", "Home");
                            bundle.putString("EventLabel", title);
                            AnalyticsEvents.logEvent(bundle, "ToastMessage", "Home");
                        }
                        // The slide is started last, once text, icon, listeners, timer and overlay
                        // are all set on the chosen card.
                        ViewTransitions.getInstance().slide(activity.nativeDisplayView, true);
                    }
                }
                break;
            }
            case 3: {
                Event event = (Event) value;
                HomeFragment fragment = (HomeFragment) target;
                // Only failures whose API type is 100 are handled, and any other type is ignored
                // by this observer. The type is read through peekContent before getData is called
                // below.
                if (event != null && !event.isAlreadyHandled()
                        && ((PelroliaFailureResponse) event.peekContent()).getAPI_TYPE() == 100) {
                    LoyaltyProgressLoader.INSTANCE.hideProgressDialog(fragment.getActivity());
                    // Records the blocked-user enrolment error alert event with a null second
                    // argument before the dialog opens.
                    LoyaltyTreasureDataEvents.INSTANCE.trackLoyaltyErrorAlertEvent("ViewEnrolmentErrorAlertForBlockedUser",
                            null);
                    String title = fragment.getString(com.pelrolia.sdk.R.string.oops);
                    String message = ((PelroliaFailureResponse) event.getData()).getMessage();
                    String okay = fragment.getString(R.string.okay);
                    // Shows the server message under the oops title using the okay string. The
                    // dialog's button result goes to a listener that holds the fragment.
                    LoyaltyDialogUtils.INSTANCE.showFailureDialog(fragment.getActivity(), title, message, "",
                            okay, false, false, new LoyaltyFailureDialogListener(fragment));
                }
                break;
            }
            case 4: {
                List list = (List) value;
                MenuFragment menu = (MenuFragment) target;
                // A null list leaves the stored cart items and the coupon state untouched.
                if (list != null) {
                    menu.cartItems = list;
                    // The coupon check needs all of these: the menu loaded, no earlier check, a
                    // coupon view model, and the progressive coupon preference on. An unset
                    // preference counts as false.
                    if (menu.menuLoaded && !menu.couponChecked && menu.progressiveCouponViewModel != null
                            && menu.menuViewModel.getMenuRepo().localStore.getPrefManager().getPreferences()
                            .getBoolean("IS_PROGRESSIVE_COUPON_ENABLE_MENU", false)) {
                        ProgressiveCouponResponse response = menu.couponResponse;
                        if (response != null && response.getPromoList() != null) {
                            // couponChecked is set only when a promo list exists, and before the
                            // lookup. Later cart changes then skip this block while the flag stays
                            // true.
                            menu.couponChecked = true;
                            // The cart total picks the unlocked coupon. For example, a total of 40
                            // with minAmount 50 shows no coupon even if one is returned, but still
                            // refreshes the view.
                            Float total = menu.progressiveCouponViewModel.getCartValue(list);
                            List<ProgressiveCoupon> promoList = menu.couponResponse.getPromoList();
                            float floatValue = total;
                            ProgressiveCoupon coupon = menu.progressiveCouponViewModel.getUnlockedCoupon(promoList, floatValue);
                            if (coupon != null && menu.progressiveCouponViewModel.minAmount <= total.floatValue()) {
                                menu.showProgressiveCoupon(coupon);
                            }
                            // The coupon view is refreshed with false whether or not a coupon was
                            // shown.
                            menu.refreshCouponView(false);
                        }
                    }
                }
                break;
            }
            case 5: {
                Event event = (Event) value;
                BaseFragment fragment = (MyAddressesFragment) target;
                // The progress dialog is hidden even for handled events. Only showing the failure
                // depends on the handled flag.
                fragment.hideProgressDialog();
                if (!event.isAlreadyHandled()) {
                    fragment.showFailure((FailureResponse) event.getData());
                }
                break;
            }
            case 6:
                OrderDeliveredSuccessFragment.handleUiEvent((OrderDeliveredSuccessFragment) target, (UIEvent) value);
                break;
            // Kind 7 and any other kind not listed above land here.
            default: {
                Result result = (Result) value;
                RiderTrackingViewModel viewModel = (RiderTrackingViewModel) target;
                if (result.isSuccessful()) {
                    // A successful result with null data posts nothing. Any failure posts its
                    // failure response as a new Event.
                    if (result.getData() != null) {
                        Event event = new Event<>(((OrderSatusModel) result.getData()).getStatus());
                        viewModel.orderStatusLiveData.setValue(event);
                    }
                } else {
                    viewModel.getFailureResponseLiveData().setValue(new Event<>(result.getFailureResponse()));
                }
                break;
            }
        }
    }
}
