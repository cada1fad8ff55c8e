/*
 * Pairs a menu price list and a category into one holder whose fields are fixed at construction,
 * so one reader gets both together; each stays in its own Result, so a reader checks each
 * separately.
 */
package com.torlevex.api.model.dpod;

import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.menu.CategoryModel;

import java.util.List;

/** A category detail answer zipped with the prices of its menu. */
public class MenuPriceModelListWithCategory {
    /**
     * No setters exist, so the pairing cannot change after the constructor runs.
     */
    private final Result<List<MenuPriceModel>> menuPriceModelListResult;
    private final Result<CategoryModel> categoryModelResult;

    public MenuPriceModelListWithCategory(Result<List<MenuPriceModel>> prices, Result<CategoryModel> category) {
        this.menuPriceModelListResult = prices;
        this.categoryModelResult = category;
    }

    public Result<List<MenuPriceModel>> getMenuPriceModelListResult() { return menuPriceModelListResult; }
    public Result<CategoryModel> getCategoryModelResult() { return categoryModelResult; }
}
