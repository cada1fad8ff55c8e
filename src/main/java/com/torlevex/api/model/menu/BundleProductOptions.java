/*
 * Bundle option group with quantity bounds and int flags; clone lets a caller copy a group before
 * changing its type or addon flag.
 */
package com.torlevex.api.model.menu;

import java.util.List;

/** A bundle's option group (isSpicy 1 for the spice choice), with its product links. */
public class BundleProductOptions implements Cloneable {
    private int isSpicy;
    private List<ProductLinkOption> productLinksList;
    private String type;
    private int position;
    private int minimumQty;
    private int maximumQty;
    private int ingredient;
    private int isTopping;
    private int isAddon;

    public int getIsSpicy() { return isSpicy; }
    public List<ProductLinkOption> getProductLinksList() { return productLinksList; }
    /** How its choices are picked: radio, checkbox or stepper. */
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public int getPosition() { return position; }
    public int getMinimumQty() { return minimumQty; }
    public int getMaximumQty() { return maximumQty; }
    public int getIngredient() { return ingredient; }
    public int getIsTopping() { return isTopping; }
    public void setIsAddon(int isAddon) { this.isAddon = isAddon; }

    /**
     * Object.clone makes a shallow copy: the ints and strings are copied, but productLinksList
     * stays the same list, so editing its entries through the copy also changes the original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
