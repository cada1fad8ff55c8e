package com.torlevex.api.model.menu;

/** A product offered in a bundle's option group; selected is 1 for the chosen one. */
public class ProductLinkOption {
    private int selected;
    private String tag;

    public int getSelected() { return selected; }
    public String getTag() { return tag; }
}
