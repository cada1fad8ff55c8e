/*
 * Merges a category's products with three prepared sub-lists into one list. Products come first,
 * in input order, skipping null entries, entries of type SUB_CATEGORY, ids that are keys of the
 * catalogue-ref map and ids already in the seen set. The available, service-mode and unavailable
 * lists are then appended as given.
 */
package app.common.core.shared.support.util;

import com.torlevex.api.db.entity.menu.ProductUiDto;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * Builds a category's list: its products (each once, none the catalogue refs exclude), then the
 * available sub-categories, those limited by service mode and those unavailable now.
 */
public final class ProductListHelper {
    private ProductListHelper() {
    }

    public static List<ProductUiDto> createDuplicateList(List<ProductUiDto> products, Map<Integer, Integer> catalogueRefs,
                                                         HashSet<Integer> seen, boolean uomType, List<ProductUiDto> available,
                                                         List<ProductUiDto> serviceModeProducts, List<ProductUiDto> unavailable,
                                                         Object unused) {
        List<ProductUiDto> list = new ArrayList<>();
        for (ProductUiDto product : products) {
            if (product == null || product.getProductDbDto() == null) continue;
            int id = product.getProductDbDto().getId();
            if ("SUB_CATEGORY".equalsIgnoreCase(product.getProductDbDto().getTypeId())) continue;
            if (catalogueRefs != null && catalogueRefs.containsKey(id)) continue;
            // seen is the caller's set and is filled here, so an id already in it before the call
            // is dropped too; for example, ids 5, 7, 5 yield 5 and 7.
            if (seen.add(id)) list.add(product);
        }
        // The three appended lists skip the filters above, so they can repeat ids already in the
        // list.
        list.addAll(available);
        list.addAll(serviceModeProducts);
        list.addAll(unavailable);
        return list;
    }
}
