package common;

import androidx.lifecycle.Observer;

import com.sydevan.me.ui.home.menu.menu.MenuFragment;
import com.torlevex.api.db.entity.cart.CartTable;

import java.util.List;

/** The cart's rows for the menu: kept on the screen, which redraws its coupon banner. */
public final class CartItemsObserver implements Observer<List<CartTable>> {
    public final MenuFragment fragment;
    public final int kind;

    public CartItemsObserver(MenuFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(List<CartTable> cartItems) {
        fragment.cartItems = cartItems;
        fragment.updateProgressiveBanner(fragment.couponResponse);
    }
}
