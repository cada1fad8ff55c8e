/*
 * Home screen observer that compares a newly delivered price configuration with the one captured
 * when it was created, and shows a price change dialog when they differ while the cart holds
 * items.
 */
package app.common.core.shared.support.util;

import com.sydevan.me.ui.home.HomeFragment;
import com.torlevex.api.db.entity.cart.CartTable;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.dpod.PriceConfigModel;

import java.util.List;

public final class PriceConfigObserver implements Observer2 {
    public final HomeFragment fragment;
    /**
     * Configuration captured at construction; the field is final, so each delivery is compared
     * against this same object.
     */
    public final PriceConfigModel previousConfig;

    public PriceConfigObserver(HomeFragment homeFragment, PriceConfigModel priceConfigModel) {
        this.fragment = homeFragment;
        this.previousConfig = priceConfigModel;
    }

    @Override
    public final void onChanged(Object obj) {
        PriceConfigModel priceConfigModel = (PriceConfigModel) ((Event) obj).getData();
        PriceConfigModel priceConfigModel2 = this.previousConfig;
        // Both configs must exist with non-empty strings that differ ignoring case: "A" against
        // "b" differs, "A" against "a" does not, and a null or empty side skips the dialog.
        if (priceConfigModel2 != null && !StringUtils.isEmpty(priceConfigModel2.getPriceConfig()) && priceConfigModel != null && !StringUtils.isEmpty(priceConfigModel.getPriceConfig()) && !priceConfigModel2.getPriceConfig().equalsIgnoreCase(priceConfigModel.getPriceConfig())) {
            HomeFragment homeFragment = this.fragment;
            List<CartTable> list = homeFragment.cartItems;
            // Only a non-empty cart list leads to the dialog, which is built from the view model's
            // title and message and the shared positive and negative labels.
            if (list != null && list.size() > 0) {
                List<CartTable> list2 = homeFragment.cartItems;
                if ((list2 != null && list2.size() > 0) || homeFragment.cartCount > 0) {
                    androidx.fragment.app.FragmentActivity activity = homeFragment.getActivity();
                    com.sydevan.me.ui.home.PriceChangeDialogListener listener = new com.sydevan.me.ui.home.PriceChangeDialogListener(homeFragment);
                    String title = homeFragment.homeViewModel.getPriceChangeTitle();
                    String message = homeFragment.homeViewModel.getPriceChangeMessage();
                    String positiveText = BaseViewModel.getPositiveText();
                    homeFragment.homeViewModel.getClass();
                    com.sydevan.me.util.DialogUtils.showPriceChangeDialog(activity, listener, title, message, positiveText, BaseViewModel.getNegativeText());
                }
            }
        }
    }
}
