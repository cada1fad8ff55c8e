/*
 * Lists the deals fetched from the API. PromotionClickHandler serves as the list's adapter and is
 * given this fragment. applyDeal stores the chosen deal's coupon code through PrefManager. It then
 * clears the shared coupon view model's processing flag and rebinds the rows.
 */
package com.sydevan.me.ui.home.menu.deals_offers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kfc.bahrain.R;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.ui.home.menu.progressive_coupon.ProgressiveCouponViewModel;
import com.torlevex.api.model.promotions.Deal;
import com.torlevex.api.repo.ListenerCallback;

import app.common.core.shared.support.util.AppContainer;
import app.common.core.shared.support.util.PromotionClickHandler;
import common.ProgressiveCouponRepository;
import common.ProgressiveCouponViewModelFactory;

/**
 * The deals from the cart: each deal's voucher can be applied (one at a time); the applied code is
 * the one checkout asks its payment methods with.
 */
public class DealsAndOffersFragment extends Fragment {
    public final PrefManager couponManager = PrefManager.getInstance();
    public ProgressiveCouponViewModel progressiveCouponViewModel;
    private RecyclerView list;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_deals_offers, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        list = view.findViewById(R.id.rv_deals);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        // Scoped to the activity, so other screens of the same activity share this view model and
        // its processing flag.
        progressiveCouponViewModel = new ViewModelProvider(requireActivity(), new ProgressiveCouponViewModelFactory(
                new ProgressiveCouponRepository(AppContainer.getInstance()))).get(ProgressiveCouponViewModel.class);
        // The reply can arrive after the fragment has left; isAdded stops it from setting an
        // adapter then. A null or failed result leaves the list empty.
        AppContainer.getInstance().dataManager.getApiManager().getApiClient().getDeals().enqueue(new ListenerCallback<>(result -> {
            if (result != null && result.isSuccessful() && isAdded()) list.setAdapter(new PromotionClickHandler(result.getData(), this));
        }));
    }

    /** The deal's voucher becomes the applied one. */
    public void applyDeal(int position, Deal deal) {
        // position is not read; only the deal's coupon code is stored.
        couponManager.saveDealCode(deal.getCouponCode());
        // Observers in the same activity see the coupon state as not processing.
        progressiveCouponViewModel.isProcessing.setValue(false);
        // Rebinds every row, not only the one at position. The adapter exists only once the deals
        // have arrived, so applyDeal has to come after that.
        list.getAdapter().notifyDataSetChanged();
    }
}
