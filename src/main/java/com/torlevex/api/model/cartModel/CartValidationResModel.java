package com.torlevex.api.model.cartModel;

import com.torlevex.api.model.Amount;

import java.util.List;

/** The cart as the server validated it, with the fields the code reads. */
public class CartValidationResModel {
    private String cartId;
    private List<Amount> amounts;

    public String getCartId() { return cartId; }
    public List<Amount> getAmounts() { return amounts; }
}
