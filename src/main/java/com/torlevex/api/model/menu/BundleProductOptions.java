package com.torlevex.api.model.menu;

import java.util.List;

/** A bundle's option group (isSpicy 1 for the spice choice), with its product links. */
public class BundleProductOptions {
    private int isSpicy;
    private List<ProductLinkOption> productLinksList;

    public int getIsSpicy() { return isSpicy; }
    public List<ProductLinkOption> getProductLinksList() { return productLinksList; }
}
