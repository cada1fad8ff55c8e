package app.common.core.shared.support.util;

import com.sydevan.me.ui.home.menu.checkout.CheckOutFragment;
import com.sydevan.me.util.DialogUtils;

/** The checkout's cart-drop dialog (EventObserver3, kind 2): yes empties the cart (and the products' cart counts), whose menu was the old store's, and keeps the chosen location. */
public final class CartDropListener implements DialogUtils.DialogButtonListener {
    public final CheckOutFragment fragment;

    public CartDropListener(CheckOutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPositiveBtnClick() {
        AppContainer.getInstance().getDatabase().getQueryExecutor().execute(() -> {
            AppContainer.getInstance().getDatabase().getCartTableDao().dropTable();
            AppContainer.getInstance().getDatabase().getProductTableDao().dropTable();
        });
        fragment.keepChosenAddress();
    }
}
