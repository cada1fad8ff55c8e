package com.torlevex.api.model.search;

import com.google.gson.annotations.SerializedName;
import com.torlevex.api.db.entity.menu.ProductDbDto;

import java.util.List;

/** Products found by a search or a list of ids. */
public class SearchResponse {
    @SerializedName("products")
    private List<ProductDbDto> mProductList;

    public List<ProductDbDto> getmProductList() { return mProductList; }

    /** The products as the lists show them (no customization); null with no products. */
    public List<com.torlevex.api.db.entity.menu.ProductUiDto> getmProductUiDtos() {
        if (mProductList == null) return null;
        List<com.torlevex.api.db.entity.menu.ProductUiDto> list = new java.util.ArrayList<>();
        for (ProductDbDto product : mProductList) list.add(new com.torlevex.api.db.entity.menu.ProductUiDto(product, null));
        return list;
    }
}
