/*
 * Holds a product, its customization and its cart lines, with a getter and a setter for each and
 * no other logic; each field is null until it is set.
 */
package com.sydevan.me.data.model;

import com.torlevex.api.db.entity.cart.Cart;
import com.torlevex.api.db.entity.menu.Customization;
import com.torlevex.api.db.entity.menu.ProductDbDto;

import java.util.List;

/** A product page's result: the product, its customization and its cart lines. */
public class DetailProductCustomizationCart {
    /**
     * The wildcard accepts a list of any Cart subtype, but nothing except null can be added
     * through the list that getCart returns.
     */
    private List<? extends Cart> cart;
    private Customization customization;
    private ProductDbDto productDbDto;

    public List<? extends Cart> getCart() { return cart; }
    public void setCart(List<? extends Cart> cart) { this.cart = cart; }
    public Customization getCustomization() { return customization; }
    public void setCustomization(Customization customization) { this.customization = customization; }
    public ProductDbDto getProductDbDto() { return productDbDto; }
    public void setProductDbDto(ProductDbDto productDbDto) { this.productDbDto = productDbDto; }
}
