/*
 * Gathers a new user's name, e-mail and birth date and sends them as a profile creation through
 * the shared AmrLoginViewModel, and lets the user pick the profile's country. Each tap of the
 * create button puts in a new profileOtp LiveData with its own EventDispatcher before calling
 * createProfile, whose answer goes to LoginResultObserver. Failures arrive on loginFailure and
 * failureEvent and both show in tv_profile_error; verifyResult goes to FragmentChangeObserver2.
 * The callback, number and country code are copied from the activity before any observer is
 * registered.
 */
package com.sydevan.me.amrLogin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.kfc.bahrain.R;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.util.DialogUtils;
import com.torlevex.api.db.entity.cart.CartTable;
import com.torlevex.api.model.config.CountrySpecificValidation;

import java.util.ArrayList;
import java.util.List;

import app.common.core.shared.support.util.AppContainer;
import app.common.core.shared.support.util.CompositeCallback;
import app.common.core.shared.support.util.EventDispatcher;
import app.common.core.shared.support.util.LoginResultObserver;
import app.lib.core.common.support.util.BaseFragment;

/** A new user's loyalty profile: name, e-mail and birth date; LoginResultObserver takes the answer. */
public class CreateProfileAmrFragment extends BaseFragment {
    public AmrLoginViewModel viewModel;
    public AmrNavigator navigator;
    public boolean isEditMode;
    public String fullName;
    public String email;
    public String birthDate;
    private TextView error;
    // onboarding: the profile's country; changing it empties the cart when asked from the profile or checkout
    public List<CartTable> cartItems;
    public String sourceScreen;
    private TextView country;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_create_profile_amr, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The cast requires AmrOnBoardingActivity, whose view model and navigator this screen
        // shares with the other steps.
        AmrOnBoardingActivity activity = (AmrOnBoardingActivity) requireActivity();
        viewModel = activity.viewModel;
        navigator = activity.navigator;
        // The navigator is the Callback, so openOtpVerification ends in the navigator's OTP
        // screen.
        callback = navigator;
        // The number is copied once, so a later assignment to viewModel.mobileNumber is not seen
        // here.
        mobileNumber = viewModel.mobileNumber;
        countryCode = viewModel.countryCode;
        error = view.findViewById(R.id.tv_profile_error);
        viewModel.loginFailure.observe(getViewLifecycleOwner(), this::showError);
        // String.valueOf turns a missing "source" extra into the text "null" rather than null.
        sourceScreen = String.valueOf(activity.getIntent().getStringExtra("source"));
        // cartItems follows the Room cart and is null until its first emission.
        AppContainer.getInstance().getDatabase().getCartTableDao().getCartItems().observe(getViewLifecycleOwner(), items -> cartItems = items);
        country = view.findViewById(R.id.tv_country);
        country.setText(PrefManager.getCountry());
        country.setOnClickListener(v -> {
            List<CountrySpecificValidation> countries = PrefManager.getInstance().getCountryValidations();
            // A missing list of country validations opens the dialog with an empty list.
            DialogUtils.showCountryDialog(requireActivity(), countries == null ? new ArrayList<>() : countries, new CompositeCallback(this, 1));
        });
        viewModel.verifyResult.observe(getViewLifecycleOwner(), new app.common.core.shared.support.util.FragmentChangeObserver2(this, 1));
        viewModel.failureEvent.observe(getViewLifecycleOwner(), new app.common.core.shared.support.util.LiveDataObserver(this, 1));
        view.findViewById(R.id.bt_create_profile).setOnClickListener(v -> {
            fullName = ((EditText) view.findViewById(R.id.et_full_name)).getText().toString().trim();
            email = ((EditText) view.findViewById(R.id.et_email)).getText().toString().trim();
            birthDate = ((EditText) view.findViewById(R.id.et_birth_date)).getText().toString().trim();
            showProgressDialog();
            // Because profileOtp is replaced before createProfile, this tap's EventDispatcher
            // starts on an empty LiveData and sees only the code sent for this profile, not one
            // left from an earlier tap.
            viewModel.profileOtp = new MutableLiveData<>();
            viewModel.profileOtp.observe(getViewLifecycleOwner(), new EventDispatcher(this, 1));
            // createProfile also records the name, the e-mail and the joined phone in the view
            // model, where the OTP step reads them.
            viewModel.createProfile(fullName, email, birthDate)
                    .observe(getViewLifecycleOwner(), new LoginResultObserver(this, viewModel.mobileNumber, "CreateProfile"));
        });
    }

    /** The country taken for the profile; changed: the server's user has it already. */
    public void applyCountry(CountrySpecificValidation validation, boolean changed) {
        // setSelectedCountry also marks the config as FAILURE, so it is loaded again for the new
        // country.
        PrefManager.setSelectedCountry(validation.getCountry());
        country.setText(validation.getCountry());
    }

    public void showError(String message) {
        error.setText(message);
    }

    /** A failed call's message, where the screen shows its errors. */
    @Override
    public void showFailure(com.torlevex.api.model.base.FailureResponse failure) {
        // The failure's display message goes to the same TextView that shows loginFailure.
        showError(app.common.core.shared.support.util.FailureMessages.getDisplayMessage(failure));
    }

    // EventDispatcher (1): the profile creation sent a code to verify the number first; the OTP step opens
    public Callback callback;
    public boolean isEmailLogin;
    public boolean socialLogin;
    public String mobileNumber;
    public String countryCode;

    /**
     * AmrNavigator implements this interface.
     */
    public interface Callback {
        void openOtpVerification(boolean isEmailLogin, String name, String email, String phone, String otpId, String otpEmail,
                                 String mobileNumber, String countryCode, boolean socialLogin);
    }
}
