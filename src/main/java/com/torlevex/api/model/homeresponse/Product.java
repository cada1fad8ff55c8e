package com.torlevex.api.model.homeresponse;

/** A product tile of a home widget and what it opens. */
public class Product {
    private String name;
    private double price;
    private CtaAction action;

    public String getName() { return name; }
    public double getPrice() { return price; }
    public CtaAction getAction() { return action; }
}
