/*
 * Menu category: id, name, hidden flag, count and images have setters; parent and products are
 * read-only.
 */
package com.torlevex.api.model.menu;

import com.torlevex.api.db.entity.menu.ProductDbDto;

import java.util.List;

/** A menu category (PrefManager keeps the list as JSON), with its products when fetched in detail. */
public class CategoryModel {
    private int id;
    private int parentId;
    private String name;
    private int isHidden;
    private int productCount;
    private List<Asset> assets;
    /**
     * Has no setter, and productCount is a separate field, not taken from this list's size, so the
     * two can differ.
     */
    private List<ProductDbDto> products;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public int getParentId() { return parentId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public void setIsHidden(int isHidden) { this.isHidden = isHidden; }
    public int getProductCount() { return productCount; }
    public void setProductCount(int productCount) { this.productCount = productCount; }
    public void setAssets(List<Asset> assets) { this.assets = assets; }
    public List<ProductDbDto> getProducts() { return products; }
}
