/*
 * Verifies the typed one-time code against the otpId from the arguments and routes the signed-in
 * user onward. A verify click sends the code through OtpViewModel, and the result arrives on
 * loginResult or failureEvent. loginResult picks the next step: the account sheet when the login
 * lists accounts, profile creation on a first login, and otherwise the login finishes. The sheet's
 * continue button selects the chosen account and finishes with the user that call returns. A
 * two-minute countdown starts with the view and is cancelled with it.
 */
package com.sydevan.me.ui.onboarding.otp;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.kfc.bahrain.R;
import com.solmeno.databinding.BottomsheetLoginWithAmrBinding;
import com.solmeno.databinding.ItemAmrAccountsBinding;
import com.solmeno.domain.model.response.LoginResponse;
import com.sydevan.me.App;
import com.sydevan.me.amrLogin.AmrOnBoardingActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.common.core.shared.support.util.ObserverDispatcher;
import app.lib.core.common.support.util.BaseFragment;

/** The OTP sent to the number: verified, it signs the user in; then their loyalty account is picked, or a profile made. */
public class OTPVerificationFragment extends BaseFragment {
    public final Analytics analyticsHelper = new Analytics();
    public boolean isEmailVerification;
    public String profileId;
    /** Set on each verify: the failure that answers it resets the timer and the input once. */
    public boolean resetPending;
    public OtpViewModel otpViewModel;
    /** The OTP to verify: the login's, or the one last sent again. */
    public String otpId;
    private EditText otpInput;
    private TextView error;
    private TextView timerText;
    private CountDownTimer timer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_otp_verification, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Scoped to the fragment, so the same model and its pending results survive a rebuild of
        // the view but not the fragment itself.
        otpViewModel = new ViewModelProvider(this).get(OtpViewModel.class);
        otpId = requireArguments().getString("otpId");
        otpInput = view.findViewById(R.id.et_otp);
        error = view.findViewById(R.id.tv_otp_error);
        timerText = view.findViewById(R.id.tv_otp_timer);
        ((TextView) view.findViewById(R.id.tv_otp_phone)).setText(requireArguments().getString("phone"));
        resetTimer();
        // The field's text is read at click time and sent as typed, even when it is empty.
        view.findViewById(R.id.bt_verify).setOnClickListener(v -> {
            error.setText(null);
            resetPending = true;
            showProgressDialog();
            otpViewModel.verifyOtp(otpId, otpInput.getText().toString());
        });
        // ObserverDispatcher: the verify result (3) becomes the login result or a failure; a failure (2) shows a
        // 101/102 inline, others as a failure; then the reset.
        otpViewModel.verifyResult.observe(getViewLifecycleOwner(), new ObserverDispatcher(otpViewModel, 3));
        otpViewModel.failureEvent.observe(getViewLifecycleOwner(), new ObserverDispatcher(this, 2));
        otpViewModel.loginResult.observe(getViewLifecycleOwner(), event -> {
            // Checked before taking the content, so a result already consumed is ignored, for
            // example when LiveData hands its last value to a new view's observer.
            // getContentIfNotHandled then marks this result as handled.
            if (event.isAlreadyHandled()) return;
            LoginResponse login = (LoginResponse) event.getContentIfNotHandled().getData();
            hideProgressDialog();
            AmrOnBoardingActivity activity = (AmrOnBoardingActivity) requireActivity();
            // Accounts are tested first, so a first login that still lists accounts goes to the
            // sheet rather than to profile creation. A null or empty list falls through to the
            // first-login flag.
            if (login.getAccounts() != null && !login.getAccounts().isEmpty()) {
                pickAccount(activity, login.getAccounts());
            } else if (login.getFirstLogin()) {
                activity.navigator.openCreateProfile();
            } else {
                activity.viewModel.finishLogin(login.getUser());
            }
        });
    }

    /** The loyalty accounts on the number; the one picked becomes the session's profile. */
    private void pickAccount(AmrOnBoardingActivity activity, List<LoginResponse.Account> accounts) {
        BottomSheetDialog sheet = new BottomSheetDialog(requireContext());
        BottomsheetLoginWithAmrBinding binding = BottomsheetLoginWithAmrBinding.inflate(getLayoutInflater());
        // A one-element array lets the row and button lambdas change the choice. It starts on the
        // first account, which exists because the only caller passes a non-empty list.
        String[] picked = {accounts.get(0).getAccountId()};
        binding.rvAccount.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.rvAccount.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(ItemAmrAccountsBinding.inflate(getLayoutInflater(), parent, false).getRoot()) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ItemAmrAccountsBinding row = ItemAmrAccountsBinding.bind(holder.itemView);
                row.tvUserName.setText(accounts.get(position).getFullName());
                row.tvPhone.setText(accounts.get(position).getEmail());
                // Rows compare by account id, so the row whose id equals picked[0] shows as
                // selected; accounts sharing an id would all light up together.
                row.conAccount.setSelected(accounts.get(position).getAccountId().equals(picked[0]));
                row.conAccount.setOnClickListener(v -> {
                    picked[0] = accounts.get(position).getAccountId();
                    // Rebinding every row clears the old selection and marks the new one. For
                    // example, tapping the third row stores its id, and all rows redraw against
                    // it.
                    notifyDataSetChanged();
                });
            }

            @Override
            public int getItemCount() {
                return accounts.size();
            }
        });
        // Each tap starts a new selectAccount call and observes it with the view's lifecycle. On
        // success the sheet closes and the user from that response finishes the login; on failure
        // the sheet stays open for another try.
        binding.btnContinue.setOnClickListener(v -> otpViewModel.selectAccount(picked[0]).observe(getViewLifecycleOwner(), result -> {
            if (result.isSuccessful()) {
                sheet.dismiss();
                activity.viewModel.finishLogin(result.getData().getUser());
            } else {
                showFailure(result.getPelroliaFailureResponse().toFailureResponse());
            }
        }));
        binding.ivClose.setOnClickListener(v -> sheet.dismiss());
        // another number: back to the number entry
        binding.btnAnother.setOnClickListener(v -> {
            sheet.dismiss();
            // A null name with INCLUSIVE pops every entry of the activity's back stack, not just
            // this screen.
            activity.getSupportFragmentManager().popBackStack(null, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE);
        });
        sheet.setContentView(binding.getRoot());
        sheet.show();
    }

    public void showErrorMessage(String message) {
        error.setText(message);
    }

    public void resetTimer() {
        // Cancelling the running countdown first keeps two timers from writing to the same label.
        // The new timer always restarts at the full 120 seconds.
        if (timer != null) timer.cancel();
        timer = new CountDownTimer(120_000, 1_000) {
            @Override
            public void onTick(long left) {
                // Shows whole seconds left, rounded down: with 119,400 ms remaining the label
                // reads 119. Ticks come about once a second.
                timerText.setText(String.valueOf(left / 1000));
            }

            @Override
            public void onFinish() {
                // At the end the label is emptied rather than left at a number.
                timerText.setText(null);
            }
        }.start();
    }

    public void resetOtpInput() {
        otpInput.setText(null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops ticks from touching this view's label after the view is gone. The timer is set in
        // onViewCreated, so it is not null here.
        timer.cancel();
    }

    /** The OTP step's analytics events. */
    public static final class Analytics {
        /**
         * Builds one property map per event, putting the four fixed keys first and then extra.
         * Entries in extra overwrite a fixed key with the same name, and a null extra adds
         * nothing.
         */
        public void logEvent(String category, String screen, String action, String label, String status, Map<String, Object> extra) {
            Map<String, Object> properties = new HashMap<>();
            properties.put("Screen", screen);
            properties.put("Action", action);
            properties.put("Label", label);
            properties.put("Status", status);
            if (extra != null) properties.putAll(extra);
            App.analytics.logEvent(category, properties);
        }
    }
}
