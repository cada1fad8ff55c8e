package com.torlevex.api.model.menu;

/** A choice within a product's option, with whether and how often it is selected. */
public class ProductLinks {
    private int id;
    private int selected;
    private int selectionQty;

    public int getId() { return id; }
    public int getSelected() { return selected; }
    public int getSelectionQty() { return selectionQty; }
}
