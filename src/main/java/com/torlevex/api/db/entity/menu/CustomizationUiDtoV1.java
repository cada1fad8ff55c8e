/*
 * Holder, with no setters, of a customized product's selling price and its configurable and bundle
 * option lists; Customization.of fills it from a ProductDbDto.
 */
package com.torlevex.api.db.entity.menu;

import com.torlevex.api.model.menu.BundleProductOptions;
import com.torlevex.api.model.menu.ConfigurableProductOption;

import java.util.List;

/** The choices and price of a customized product. */
public class CustomizationUiDtoV1 {
    private float sellingPrice;
    private List<ConfigurableProductOption> configurableProductOptions;
    private List<BundleProductOptions> bundleProductOptions;

    /**
     * Keeps the caller's lists themselves, not copies. From Customization.of, the price is the
     * special price when it is above 0 and the original price otherwise: special 0 with original
     * 1.8 gives 1.8.
     */
    public CustomizationUiDtoV1(float sellingPrice, List<ConfigurableProductOption> configurableProductOptions,
                                List<BundleProductOptions> bundleProductOptions) {
        this.sellingPrice = sellingPrice;
        this.configurableProductOptions = configurableProductOptions;
        this.bundleProductOptions = bundleProductOptions;
    }

    public float getSellingPrice() { return sellingPrice; }
    public List<ConfigurableProductOption> getConfigurableProductOptions() { return configurableProductOptions; }
    public List<BundleProductOptions> getBundleProductOptions() { return bundleProductOptions; }
}
