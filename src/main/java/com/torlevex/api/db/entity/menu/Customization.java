package com.torlevex.api.db.entity.menu;

/** A product as the user customized it (price and choices), with the fields the code reads. */
public class Customization {
    private CustomizationUiDtoV1 customizationUiDtoV1;

    /** The product's default choices (its own option lists) at its current price. */
    public static Customization of(ProductDbDto product) {
        Customization customization = new Customization();
        customization.customizationUiDtoV1 = new CustomizationUiDtoV1(
                product.getSpecialPrice() > 0 ? product.getSpecialPrice() : product.getOriginalPrice(),
                product.getConfigurableProductOptions(), product.getBundleProductOptions());
        return customization;
    }

    public CustomizationUiDtoV1 getCustomizationUiDtoV1() { return customizationUiDtoV1; }
}
