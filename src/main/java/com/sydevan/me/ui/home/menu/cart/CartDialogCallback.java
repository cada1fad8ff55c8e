/*
 * Confirm action of the cart's remove dialog: it keeps the fragment and the line the dialog was
 * opened for, and on confirm sets that line's quantity to 0, which CartViewModel treats as
 * removing the product.
 */
package com.sydevan.me.ui.home.menu.cart;

import com.sydevan.me.util.DialogUtils;
import com.torlevex.api.db.entity.cart.CartTable;

/** The cart's remove dialog, confirmed: the line's product leaves the cart. */
public final class CartDialogCallback implements DialogUtils.DialogActionListener {
    public final CartFragment fragment;
    public final CartTable line;

    public CartDialogCallback(CartFragment fragment, CartTable line) {
        this.fragment = fragment;
        this.line = line;
    }

    @Override
    public void onDialogAction() {
        fragment.cartViewModel.changeQuantity(line, 0);
    }
}
