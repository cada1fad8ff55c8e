package com.torlevex.api.model.search;

import com.google.gson.annotations.SerializedName;
import com.torlevex.api.db.entity.menu.ProductDbDto;

import java.util.List;

/** Products found by a search or a list of ids. */
public class SearchResponse {
    @SerializedName("products")
    private List<ProductDbDto> mProductList;

    public List<ProductDbDto> getmProductList() { return mProductList; }
}
