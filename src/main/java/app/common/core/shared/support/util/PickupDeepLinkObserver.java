/*
 * Handles a quantity change from a pickup deep link in three steps. It updates the cart through
 * the home view model with the held product and customization, saves the deep link's store id as
 * the pickup store, then schedules a home fragment task two seconds later. Null or already handled
 * events are ignored, and then nothing happens.
 */
package app.common.core.shared.support.util;

import android.os.Handler;

import com.sydevan.me.data.model.QuantityChange;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.ui.home.HomeFragment;
import com.torlevex.api.db.entity.menu.CustomizationTable;
import com.torlevex.api.db.entity.menu.ProductDbDto;
import com.torlevex.api.model.base.Event;
import com.torlevex.qr.model.DeepLinkPickupData;

public final class PickupDeepLinkObserver implements Observer2 {

    public final HomeFragment fragment;
    public final Event customizationEvent;
    public final ProductDbDto product;
    public final DeepLinkPickupData deepLinkData;

    public PickupDeepLinkObserver(HomeFragment fragment,
                           Event customizationEvent,
                           ProductDbDto product, DeepLinkPickupData deepLinkData) {
        this.fragment = fragment;
        this.customizationEvent = customizationEvent;
        this.product = product;
        this.deepLinkData = deepLinkData;
    }

    @Override
    public final void onChanged(Object value) {
        Event event = (Event) value;
        HomeFragment fragment = this.fragment;
        if (event != null && !event.isAlreadyHandled()) {
            QuantityChange change = (QuantityChange) event.getData();
            // The customization comes from the event captured at construction and is read through
            // its getData on each change.
            CustomizationTable customization = (CustomizationTable) this.customizationEvent.getData();
            ProductDbDto product = this.product;
            // Without a product the cart is left alone, but the store id and the delayed task
            // still run.
            if (product != null) {
                fragment.homeViewModel.updateCartQuantity(product, change, customization);
            }
            DeepLinkPickupData deepLinkData = this.deepLinkData;
            // An empty store id keeps the saved pickup store as it was.
            if (!StringUtils.isEmpty(deepLinkData.getStoreId())) {
                PrefManager.getInstance().setPickupStoreId(deepLinkData.getStoreId());
            }
            // The Handler is created on the thread running onChanged, and it runs HomeFragmentTask
            // with code 0 after 2000 ms.
            new Handler().postDelayed(new HomeFragmentTask(fragment, 0), 2000L);
        }
    }

}
