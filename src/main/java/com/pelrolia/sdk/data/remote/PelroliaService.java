/*
 * Retrofit interface for the loyalty endpoints. Each method returns a Call whose body is a
 * BaseResponse of its payload type, with paths relative to the base URL set in ApiManager.
 * LoyaltyConfigRepositoryImpl wraps the first four.
 */
package com.pelrolia.sdk.data.remote;

import com.pelrolia.sdk.domain.model.config.LoyaltyConfig;
import com.pelrolia.sdk.domain.model.offerDetails.TransactionDetails;
import com.pelrolia.sdk.domain.model.reward_banner.LoyaltyOffers;
import com.pelrolia.sdk.domain.model.reward_banner.SuperDeal;
import com.torlevex.api.model.base.BaseResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/** The loyalty service's calls. */
public interface PelroliaService {
    @GET("loyalty/config")
    Call<BaseResponse<LoyaltyConfig>> getConfig();

    @GET("loyalty/offers")
    Call<BaseResponse<LoyaltyOffers>> getOffers();

    /**
     * id fills the {id} path segment and the four strings become query parameters; Retrofit leaves
     * out any query parameter whose value is null.
     */
    @GET("loyalty/offer/{id}")
    Call<BaseResponse<SuperDeal>> getOfferDetails(@Path("id") int id, @Query("brand") String brand,
                                                  @Query("country") String country, @Query("type") String type,
                                                  @Query("subType") String subType);

    /**
     * Same {id} segment as getOfferDetails, with a /transactions suffix.
     */
    @GET("loyalty/offer/{id}/transactions")
    Call<BaseResponse<TransactionDetails>> getTransactionDetails(@Path("id") int id);

    // the vouchers the user has earned
    @GET("loyalty/vouchers")
    Call<BaseResponse<java.util.List<com.pelrolia.sdk.domain.model.reward_history.Voucher>>> getVouchers();
}
