/*
 * Loads one offer's details and, when the offer counts orders, the user's progress on it. Each
 * detail request gets its own LiveData, returned to the caller, while progress and failures go to
 * LiveData shared by all requests of this view model. Brand and country come from the request
 * headers and the country preferences for callers to pass back in. getOrderStatusList turns an
 * order count and a delivered count into progress steps for the track adapter.
 */
package com.pelrolia.sdk.presentation.all_offer.offer_detail.viewmodel;

import android.content.Context;

import com.pelrolia.sdk.R;
import com.pelrolia.sdk.domain.model.offerDetails.OrderStatusModel;
import com.pelrolia.sdk.domain.model.offerDetails.TransactionDetails;
import com.pelrolia.sdk.domain.model.reward_banner.SuperDeal;
import com.pelrolia.sdk.domain.use_case.config.ConfigUseCase;
import com.pelrolia.sdk.presentation.common.LoyaltyBaseViewModel;
import com.torlevex.api.model.base.BaseResponse;
import com.torlevex.api.network.NetworkManager;
import com.torlevex.preference.CountryPrefManager;

import java.util.ArrayList;
import java.util.List;

import app.common.core.shared.support.util.EventLiveData;

/** An offer's details and, for a "place X orders" offer, the user's progress toward it. */
public class OfferDetailViewModel extends LoyaltyBaseViewModel {
    private final ConfigUseCase useCase;
    /**
     * Shared across calls, unlike the details LiveData, so an observer sees the progress of
     * whichever counting offer loaded last.
     */
    private final EventLiveData<BaseResponse<TransactionDetails>> transactionDetails = new EventLiveData<>();

    public OfferDetailViewModel(ConfigUseCase useCase) {
        this.useCase = useCase;
    }

    public String getBrandName() {
        return NetworkManager.HeaderData.INSTANCE.getBrandName();
    }

    public String getCountry() {
        return CountryPrefManager.Companion.getInstance().getCountry();
    }

    public EventLiveData<BaseResponse<TransactionDetails>> getTransactionDetails() {
        return transactionDetails;
    }

    /** Fetches the offer; an offer that counts orders has the user's progress fetched after it. */
    public EventLiveData<BaseResponse<SuperDeal>> getOfferDetailsData(String brand, String country, String type,
                                                                      String subType, int campaignId) {
        // A new LiveData on each call; the caller must observe the one returned.
        EventLiveData<BaseResponse<SuperDeal>> details = new EventLiveData<>();
        useCase.getOfferDetails(brand, country, type, subType, campaignId, offer -> {
            // The offer is posted before the progress request starts, so the progress can only
            // follow the details.
            details.postValue(offer);
            // The constant is on the left, so a null campaignType simply fails the
            // case-insensitive test.
            if (offer.getData() != null && "PLACE_X_ORDER".equalsIgnoreCase(offer.getData().campaignType)) {
                // Both requests report to the same failure LiveData, so an observer cannot tell
                // which of them failed.
                useCase.getTransactionDetails(campaignId, transactionDetails::postValue, pelroliaFailureResponseLiveData::postValue);
            }
        }, pelroliaFailureResponseLiveData::postValue);
        return details;
    }

    /** One step per order the offer asks for; the first delivered ones are done. */
    public List<OrderStatusModel> getOrderStatusList(Context context, int count, Integer delivered) {
        ArrayList<OrderStatusModel> steps = new ArrayList<>();
        // With count 3 and delivered 1, the labels are formatted with 1, 2 and 3 and only the
        // first is done. A count of 0 or less gives an empty list, a null delivered marks none
        // done, and a delivered of count or more marks all done.
        for (int i = 0; i < count; i++) {
            steps.add(new OrderStatusModel(context.getString(R.string.loyalty_order_n, i + 1), delivered != null && i < delivered));
        }
        return steps;
    }
}
