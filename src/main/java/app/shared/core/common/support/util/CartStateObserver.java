package app.shared.core.common.support.util;

import androidx.lifecycle.Observer;

import com.sydevan.me.ui.home.location.addlocation.LocationFragment;
import com.torlevex.api.db.entity.cart.CartTable;

import java.util.List;

/** Kind 3: the location screen keeps the cart's lines (whether a save must drop them). */
public final class CartStateObserver implements Observer<List<CartTable>> {
    private final LocationFragment fragment;
    private final int kind;

    public CartStateObserver(LocationFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(List<CartTable> items) {
        if (kind == 3) fragment.cartItems = items;
    }
}
