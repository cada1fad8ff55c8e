/*
 * Builds the offers screen from three requests: the offer list through AllOffersViewModel, the
 * intro content through the walkthrough view model, and the vouchers directly from the service.
 * The first two share one repository, made each time the view is created. Every answer reaches the
 * view through LiveData observed with the view's lifecycle, so no answer touches a destroyed view.
 * The loader shown at the start is hidden only by the offers answer or its failure. A tapped row
 * replaces this fragment with OfferDetailFragment on the back stack, so coming back rebuilds the
 * view and fetches everything again.
 */
package com.pelrolia.sdk.presentation.all_offer;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelrolia.sdk.R;
import com.pelrolia.sdk.data.remote.ApiManager;
import com.pelrolia.sdk.data.repository.LoyaltyConfigRepositoryImpl;
import com.pelrolia.sdk.databinding.LoyaltyAllOffersRewardsBinding;
import com.pelrolia.sdk.domain.model.reward_banner.LoyaltyOffers;
import com.pelrolia.sdk.domain.model.reward_banner.SuperDeal;
import com.pelrolia.sdk.domain.use_case.config.ConfigUseCase;
import com.pelrolia.sdk.domain.use_case.walkthrough.WalkThroughUseCase;
import com.pelrolia.sdk.presentation.all_offer.offer_detail.ui.OfferDetailFragment;
import com.pelrolia.sdk.presentation.common.LoyaltyProgressLoader;
import com.pelrolia.sdk.presentation.walk_through.viewmodel.LoyaltyWalkThroughViewModel;
import com.torlevex.preference.CountryPrefManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The offers screen (link 8): the rewards the user has earned and the offers open to them; a row
 * opens the offer's details. On the first visit it shows the loyalty intro.
 */
public class AllOffersFragment extends Fragment {
    private static final String WALKTHROUGH_SEEN = "LoyaltyWalkthroughSeen";
    private LoyaltyAllOffersRewardsBinding binding;
    private ILoyaltyOffersHost host;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The activity must implement ILoyaltyOffersHost; otherwise this cast throws as soon as
        // the fragment attaches.
        host = (ILoyaltyOffersHost) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = LoyaltyAllOffersRewardsBinding.inflate(inflater, container, false);
        binding.ivBack.setOnClickListener(v -> host.onBackClicked());
        binding.rvRewardsOffer.setLayoutManager(new LinearLayoutManager(getContext()));
        LoyaltyConfigRepositoryImpl repository = new LoyaltyConfigRepositoryImpl(
                ApiManager.Instance.INSTANCE.getApiManagerInstance().getPelroliaService());
        // The view model is built directly rather than through a ViewModelProvider, and its
        // constructor starts the request, so each new view fetches the offers again.
        AllOffersViewModel offers = new AllOffersViewModel(new ConfigUseCase(repository));
        // The loader is shown before the request can answer; showOffers and the failure observer
        // below are the two places that hide it.
        LoyaltyProgressLoader.INSTANCE.showProgressDialog(requireActivity());
        offers.getOffers().observe(getViewLifecycleOwner(), this::showOffers);
        offers.getPelroliaFailureResponseLiveData().observe(getViewLifecycleOwner(),
                failure -> {
                    LoyaltyProgressLoader.INSTANCE.hideProgressDialog(getContext());
                    host.onLoyaltyFailure(failure);
                });
        showIntro(new LoyaltyWalkThroughViewModel(new WalkThroughUseCase(repository)));
        showVouchers();
        return binding.getRoot();
    }

    private void showOffers(LoyaltyOffers answer) {
        LoyaltyProgressLoader.INSTANCE.hideProgressDialog(getContext());
        // Rewards come first, then offers. With 2 rewards and 3 offers the rows are the 2 rewards
        // then the 3 offers, and the header string gets 3 then 2 as its arguments. A null list in
        // the answer throws here.
        List<SuperDeal> rows = new ArrayList<>(answer.rewards);
        rows.addAll(answer.offers);
        binding.tvShowingOffer.setText(getString(R.string.loyalty_showing_offers, answer.offers.size(), answer.rewards.size()));
        binding.rvRewardsOffer.setAdapter(new AllOffersAdapter(rows, this::openOffer));
    }

    private void openOffer(SuperDeal deal) {
        Bundle args = new Bundle();
        // deal.id is unboxed to an int, so a deal with no id throws before the detail screen
        // opens.
        args.putInt("CAMPAIGN_ID", deal.id);
        args.putString("CAMPAIGN_TYPE", deal.campaignType);
        OfferDetailFragment detail = new OfferDetailFragment();
        detail.setArguments(args);
        // getId() is the container this fragment sits in, so the detail takes its place, and the
        // back-stack entry lets back return here.
        getParentFragmentManager().beginTransaction().replace(getId(), detail).addToBackStack(null).commit();
    }

    /** The intro, until its button has been tapped once: its showing and the tap are logged. */
    private void showIntro(LoyaltyWalkThroughViewModel walkThrough) {
        SharedPreferences prefs = CountryPrefManager.Companion.getInstance().getPreferences();
        // The flag is written only when the intro's button is tapped, so an intro closed any other
        // way shows again on the next visit.
        if (prefs.getBoolean(WALKTHROUGH_SEEN, false)) return;
        walkThrough.getWalkThroughData().observe(getViewLifecycleOwner(), content -> {
            // WalkThroughUseCase posts null both when the config has no data and when the request
            // fails; neither shows an intro.
            if (content == null) return;
            new AlertDialog.Builder(requireContext()).setTitle(content.title).setMessage(content.description)
                    .setPositiveButton(content.actionName, (dialog, which) -> {
                        walkThrough.fireWalkThroughActionClicked(content.actionName);
                        prefs.edit().putBoolean(WALKTHROUGH_SEEN, true).apply();
                    }).show();
            // The shown event fires each time the dialog appears, which can be on several visits
            // before the button is tapped.
            walkThrough.fireWalkThroughShownEvent("AllOffers");
        });
    }

    // the user's vouchers under the offers; a voucher shows its details (LoyaltyVouchersAdapter)
    private void showVouchers() {
        // The voucher list is created in code and added at the end of llContainer, below the views
        // already inflated there.
        androidx.recyclerview.widget.RecyclerView vouchers = new androidx.recyclerview.widget.RecyclerView(requireContext());
        vouchers.setId(R.id.rv_loyalty_vouchers);
        vouchers.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.llContainer.addView(vouchers);
        // The loyalty client answers on its own thread: the vouchers reach the view through LiveData.
        androidx.lifecycle.MutableLiveData<List<com.pelrolia.sdk.domain.model.reward_history.Voucher>> answer = new androidx.lifecycle.MutableLiveData<>();
        // Every list that arrives replaces the adapter with a new one.
        answer.observe(getViewLifecycleOwner(), list -> vouchers.setAdapter(new com.pelrolia.sdk.presentation.pelrolia_home.adapter.LoyaltyVouchersAdapter(list)));
        ApiManager.Instance.INSTANCE.getApiManagerInstance().getPelroliaService().getVouchers().enqueue(
                new com.torlevex.api.repo.ListenerCallback<>(result -> {
                    // A null or unsuccessful result posts nothing, so the voucher list stays empty
                    // with no loader or failure shown.
                    if (result != null && result.isSuccessful()) answer.postValue(result.getData());
                }));
    }
}
