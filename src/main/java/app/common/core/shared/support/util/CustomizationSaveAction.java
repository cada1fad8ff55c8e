/*
 * Builds one CustomizationTable row from a product and inserts it through the customization DAO of
 * the manager's session. The row's key comes from ActivityHolder.getProductKey and its
 * customization from Customization.of(product).
 */
package app.common.core.shared.support.util;

import com.torlevex.api.db.entity.menu.Customization;
import com.torlevex.api.db.entity.menu.CustomizationTable;
import com.torlevex.api.db.entity.menu.ProductDbDto;

import io.reactivex.functions.Action;

/** Stores the product's default customization (its own option lists and price) for the product's updatedAt. */
public final class CustomizationSaveAction implements Action {
    private final int kind;
    private final HomeWidgetsManager manager;
    private final ProductDbDto product;

    public CustomizationSaveAction(int kind, HomeWidgetsManager manager, ProductDbDto product) {
        this.kind = kind;
        this.manager = manager;
        this.product = product;
    }

    @Override
    public void run() {
        CustomizationTable row = new CustomizationTable();
        row.primaryId = ActivityHolder.getProductKey(product);
        row.updatedAt = product.getUpdatedAt();
        row.customization = Customization.of(product);
        // The price is read back from the customization built just above, so the row's
        // sellingPrice always matches the customization stored with it.
        row.sellingPrice = row.customization.getCustomizationUiDtoV1().getSellingPrice();
        manager.getSession().dataManager.getDBManager().getCustomizationTableDao().insert(row);
    }
}
