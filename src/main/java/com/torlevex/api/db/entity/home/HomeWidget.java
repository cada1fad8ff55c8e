package com.torlevex.api.db.entity.home;

import com.torlevex.api.model.homeresponse.Medium;
import com.torlevex.api.model.homeresponse.Product;

import java.util.List;

/** A home widget: its type (LARGE_BANNER, CALLFLOW, BEST_SELLERS, ...), its media tiles or its products. */
public class HomeWidget {
    private String widgetType;
    private String title;
    private List<Medium> media;
    private List<Product> products;

    public String getWidgetType() { return widgetType; }
    public String getTitle() { return title; }
    public List<Medium> getMedia() { return media; }
    public void setMedia(List<Medium> media) { this.media = media; }
    public List<Product> getProducts() { return products; }
}
