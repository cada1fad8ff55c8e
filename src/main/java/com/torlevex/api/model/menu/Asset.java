/*
 * Immutable image data set once in the constructor; only the URL has a getter, so alt, dimension
 * and type are held but not readable outside.
 */
package com.torlevex.api.model.menu;

/** An image of a category or product. */
public class Asset {
    private final String url;
    private final String alt;
    private final String dimension;
    private final String type;

    public Asset(String url, String alt, String dimension, String type) {
        this.url = url;
        this.alt = alt;
        this.dimension = dimension;
        this.type = type;
    }

    public String getUrl() { return url; }
}
