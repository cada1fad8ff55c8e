package com.pelrolia.sdk.presentation.all_offer;

/** What the offers screens ask of their activity. */
public interface ILoyaltyOffersHost {
    /** Opens what an offer's action names: a product's page or a category of the menu. */
    void screenRedirectionOnClick(String actionType, boolean isFromBanner, String url, Integer productId, Integer categoryId);

    void onBackClicked();

    /** A loyalty call of the offers screens failed. */
    void onLoyaltyFailure(com.pelrolia.sdk.common.base_response.PelroliaFailureResponse failure);
}
