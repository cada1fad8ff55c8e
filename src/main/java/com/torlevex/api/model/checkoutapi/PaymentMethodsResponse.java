package com.torlevex.api.model.checkoutapi;

import com.torlevex.api.model.promotions.Deal;

import java.util.List;

/** The store's payment methods for an order type, and the applied deal (null: none)
 * and the method that only verified numbers may use. */
public class PaymentMethodsResponse {
    private List<MethodsData> methods;
    private Deal deal;
    private Integer verifiedMethodId;

    public List<MethodsData> getMethods() { return methods; }
    public Deal getDeal() { return deal; }
    /** The method that asks for a verified number (null: none). */
    public Integer getVerifiedMethodId() { return verifiedMethodId; }
}
