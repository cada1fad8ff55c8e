/*
 * Applies one cart quantity change for a product. It reads the product's current total quantity
 * and its cart rows from the cart table DAO. It then adjusts the first row whose customization
 * matches, or asks the coordinator to add the product as a customized entry. Both paths apply the
 * requested quantity minus the current total, so the request works as a target total rather than
 * an increment.
 */
package app.common.core.shared.support.util;

import com.sydevan.me.data.model.QuantityChange;
import com.torlevex.api.db.entity.cart.CartTable;
import com.torlevex.api.db.entity.menu.CustomizationTable;
import com.torlevex.api.db.entity.menu.ProductDbDto;
import com.torlevex.api.model.menu.utils.configure.ConfigureCustomizationHelperUtil;

import java.util.List;

public final class CartUpdateTask implements Callback {

    public final MenuCoordinator presenter;
    public final ProductDbDto product;
    public final CustomizationTable customization;
    public final QuantityChange change;

    public CartUpdateTask(MenuCoordinator presenter, ProductDbDto productDbDto,
                   CustomizationTable customCustomizationTable, QuantityChange quantityChange) {
        this.presenter = presenter;
        this.product = productDbDto;
        this.customization = customCustomizationTable;
        this.change = quantityChange;
    }

    @Override
    public final void run() {
        // Update the quantity of a matching cart entry, otherwise add the product
        MenuCoordinator presenter = this.presenter;
        AppContainer container = presenter.container;
        ProductDbDto product = this.product;
        // q is the quantity already in the cart under the product key. For example, 3 in the cart
        // and a requested 5 give a delta of 2.
        int q = container.dataManager.getDBManager().getCartTableDao().getTotalQuantityProduct(ActivityHolder.getProductKey(product));
        List<CartTable> cList = container.dataManager.getDBManager().getCartTableDao().getCartsByPrimaryId(ActivityHolder.toPrimaryId(product.getId()));

        CustomizationTable customCustomizationTable = this.customization;
        QuantityChange quantityChange = this.change;
        // A null or empty row list skips the search and goes straight to adding.
        if(cList != null && cList.size() > 0) {
            boolean match = false;
            for(int i = 0; i < cList.size(); i++) {
                CartTable cTable = cList.get(i);
                if(ConfigureCustomizationHelperUtil
                        .checkConfigureProductCustomization(
                                cTable.getCustomization(),
                                customCustomizationTable.getCustomization())) {
                    match = true;
                    // Only this row takes the delta. With q = 3 and a request of 5 the row grows
                    // by 2; a request of 1 makes the delta -2 and shrinks it.
                    cTable.setQuantity(cTable.getQuantity()+(quantityChange.getQuantity() - q));
                    container.dataManager.getDBManager().getCartTableDao().insert(cTable);
                    presenter.onCartUpdated(product, Boolean.TRUE);
                    // Stops at the first matching row, so any later row with the same
                    // customization is left unchanged.
                    break;
                }
            }
            // No row shared the customization, so the delta is added as a new customized entry.
            if(!match) {
                presenter.addCustomizedProduct(customCustomizationTable, product, quantityChange.getQuantity() - q);
            }
        } else {
            presenter.addCustomizedProduct(customCustomizationTable, product, quantityChange.getQuantity() - q);
        }
    }
}
