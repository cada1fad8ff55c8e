/*
 * Shows a bottom sheet where the user rates an order and adds a comment. The order is loaded
 * through OrderActions, and the submit button stays off until that load succeeds. A successful
 * send closes the sheet and opens a rate-the-app dialog that carries the rating; a failed send
 * shows its message in the header and keeps the sheet open.
 */
package com.sydevan.me.riderTracking.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.app.ridertrackinglibrary.databinding.BottomSheetRatingBinding;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.kfc.bahrain.R;
import com.sydevan.me.util.DialogUtils;

import app.common.core.shared.support.util.FeedbackDialogListener;
import app.common.core.shared.support.util.OrderActions;

/** The order's rating and comment (argument orderId); once sent, the Play Store rating is offered. */
public class RiderTrackingFeedbackFragment extends BottomSheetDialogFragment {
    public OrderActions feedbackViewModel;
    private BottomSheetRatingBinding binding;

    /**
     * The id travels in the arguments bundle, which Android keeps when the fragment is recreated.
     * onViewCreated reads it with requireArguments, so a fragment made without newInstance throws
     * there.
     */
    public static RiderTrackingFeedbackFragment newInstance(String orderId) {
        RiderTrackingFeedbackFragment fragment = new RiderTrackingFeedbackFragment();
        Bundle args = new Bundle();
        args.putString("orderId", orderId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = BottomSheetRatingBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        feedbackViewModel = new ViewModelProvider(this).get(OrderActions.class);
        binding.tvRatingHeading.setText(R.string.feedback_title);
        binding.btnSubmit.setText(R.string.feedback_submit);
        binding.ivClose.setOnClickListener(v -> dismiss());
        // Every load result decides the button: on for a success, off for anything else.
        feedbackViewModel.order.observe(getViewLifecycleOwner(), result -> binding.btnSubmit.setEnabled(result.isSuccessful()));
        // The button is enabled only after a successful order result, so order has a value here.
        // The star rating is rounded, so 3.5 stars are sent as 4.
        binding.btnSubmit.setOnClickListener(v -> feedbackViewModel.submitFeedback(feedbackViewModel.order.getValue().getData(),
                Math.round(binding.ratingBar.getRating()), String.valueOf(binding.etOtherFeedback.getText()), "TrackOrder"));
        feedbackViewModel.feedbackResult.observe(getViewLifecycleOwner(), event -> {
            // On failure the sheet stays open, with the server's message in the header, so the
            // user can send again.
            if (!event.peekContent().isSuccessful()) {
                binding.tvHeaderText.setText(event.peekContent().getMessage());
                return;
            }
            // The rating is read from the bar again rather than taken from the click. It goes to
            // FeedbackDialogListener together with the confirmation dialog.
            int rating = Math.round(binding.ratingBar.getRating());
            DialogUtils.showConfirmationDialog(requireActivity(), getString(R.string.rate_app_title), getString(R.string.rate_app_message),
                    getString(R.string.rate_app), getString(R.string.not_now), true, new FeedbackDialogListener(requireActivity(), this, rating));
            dismiss();
        });
        // Disabled before the load starts, so no tap can reach submitFeedback while order has no
        // value.
        binding.btnSubmit.setEnabled(false);
        feedbackViewModel.loadOrder(requireArguments().getString("orderId"));
    }
}
