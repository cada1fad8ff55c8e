/*
 * Wraps PelroliaService calls: every public method hands its Call to enqueue, which runs it
 * asynchronously. A 2xx response with a body goes to the success consumer; anything else goes to
 * failure as a PelroliaFailureResponse. For an error body, the BaseResponse's message replaces the
 * HTTP status text and its type, parsed as an integer, becomes the api type. A call that gets no
 * response reports code 0.
 */
package com.pelrolia.sdk.data.repository;

import com.google.gson.Gson;
import com.pelrolia.sdk.common.base_response.PelroliaFailureResponse;
import com.pelrolia.sdk.data.remote.PelroliaService;
import com.pelrolia.sdk.domain.model.config.LoyaltyConfig;
import com.pelrolia.sdk.domain.model.offerDetails.TransactionDetails;
import com.pelrolia.sdk.domain.model.reward_banner.LoyaltyOffers;
import com.pelrolia.sdk.domain.model.reward_banner.SuperDeal;
import com.torlevex.api.model.base.BaseResponse;

import java.io.IOException;
import java.util.function.Consumer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fetches the loyalty configuration, offers and progress; each answer goes to success, each
 * refused call or failed connection to failure (with the service's message).
 */
public class LoyaltyConfigRepositoryImpl {
    private final PelroliaService service;

    public LoyaltyConfigRepositoryImpl(PelroliaService service) {
        this.service = service;
    }

    public void getConfig(Consumer<BaseResponse<LoyaltyConfig>> success, Consumer<PelroliaFailureResponse> failure) {
        enqueue(service.getConfig(), success, failure);
    }

    public void getOffers(Consumer<BaseResponse<LoyaltyOffers>> success, Consumer<PelroliaFailureResponse> failure) {
        enqueue(service.getOffers(), success, failure);
    }

    public void getOfferDetails(String brand, String country, String type, String subType, int id,
                                Consumer<BaseResponse<SuperDeal>> success, Consumer<PelroliaFailureResponse> failure) {
        // The argument order changes on the way through: id moves first, followed by brand,
        // country, type and subType.
        enqueue(service.getOfferDetails(id, brand, country, type, subType), success, failure);
    }

    public void getTransactionDetails(int id, Consumer<BaseResponse<TransactionDetails>> success,
                                      Consumer<PelroliaFailureResponse> failure) {
        enqueue(service.getTransactionDetails(id), success, failure);
    }

    private static <T> void enqueue(Call<BaseResponse<T>> call, Consumer<BaseResponse<T>> success,
                                    Consumer<PelroliaFailureResponse> failure) {
        // On Android, Retrofit runs these callbacks on the main thread, so the consumers may touch
        // views.
        call.enqueue(new Callback<BaseResponse<T>>() {
            @Override
            public void onResponse(Call<BaseResponse<T>> call, Response<BaseResponse<T>> response) {
                // A 2xx with a null body counts as failure. Its errorBody is then null, so the
                // parse below throws and is caught, and the status text stays the message.
                if (response.isSuccessful() && response.body() != null) {
                    success.accept(response.body());
                    return;
                }
                String message = response.message();
                int apiType = 0;
                try {
                    // string() consumes the error body, so it can be read only once.
                    BaseResponse<?> error = new Gson().fromJson(response.errorBody().string(), BaseResponse.class);
                    if (error != null && error.getMessage() != null) message = error.getMessage();
                    // A type that is not numeric, e.g. "abc", throws NumberFormatException into
                    // the catch; the message taken on the line above is kept and apiType stays 0.
                    if (error != null && error.getType() != null) apiType = Integer.parseInt(error.getType());
                } catch (IOException | RuntimeException e) {
                    // the status line's text stays the message
                }
                // The code is the HTTP status, e.g. 401 or 500.
                failure.accept(new PelroliaFailureResponse(response.code(), message, apiType));
            }

            @Override
            public void onFailure(Call<BaseResponse<T>> call, Throwable t) {
                // Code 0 marks a call with no usable HTTP response, such as no connection, a
                // timeout or a body that failed to convert; the message is the exception's and may
                // be null.
                failure.accept(new PelroliaFailureResponse(0, t.getMessage()));
            }
        });
    }
}
