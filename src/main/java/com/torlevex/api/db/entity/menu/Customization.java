package com.torlevex.api.db.entity.menu;

/** A product as the user customized it (price and choices), with the fields the code reads. */
public class Customization {
    private CustomizationUiDtoV1 customizationUiDtoV1;

    public CustomizationUiDtoV1 getCustomizationUiDtoV1() { return customizationUiDtoV1; }
}
