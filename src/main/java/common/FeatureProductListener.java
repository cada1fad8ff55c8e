/*
 * Records which products are checked by adding or removing the product's database id as each check
 * change arrives.
 */
package common;

import com.sydevan.me.ui.home.menu.menu.MenuAdapter;
import com.torlevex.api.db.entity.menu.ProductUiDto;

import java.util.LinkedHashSet;
import java.util.Set;

/** Keeps which products of the list are checked (their ids). */
public final class FeatureProductListener implements MenuAdapter.ProductListener {
    /**
     * A LinkedHashSet keeps ids in the order they were first checked and ignores a repeat check;
     * unchecking an id that is absent changes nothing.
     */
    public final Set<Integer> checkedProductIds = new LinkedHashSet<>();

    @Override
    public void onProductChecked(ProductUiDto product, boolean checked) {
        if (checked) checkedProductIds.add(product.getProductDbDto().getId());
        else checkedProductIds.remove(product.getProductDbDto().getId());
    }
}
