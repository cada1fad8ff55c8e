package com.torlevex.api.db.entity.menu;

/** A product as the menu lists it: the product and the user's customization of it, if any. */
public class ProductUiDto {
    private final ProductDbDto productDbDto;
    private final Customization customization;

    public ProductUiDto(ProductDbDto productDbDto, Customization customization) {
        this.productDbDto = productDbDto;
        this.customization = customization;
    }

    public ProductDbDto getProductDbDto() { return productDbDto; }
    public Customization getCustomization() { return customization; }
}
