/*
 * Combines a price-list result and a category result into one MenuPriceModelListWithCategory, as a
 * BiFunction for RxJava's zip or combine operators.
 */
package app.common.core.shared.support.util;

import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.dpod.MenuPriceModel;
import com.torlevex.api.model.dpod.MenuPriceModelListWithCategory;
import com.torlevex.api.model.menu.CategoryModel;

import java.util.List;

import io.reactivex.functions.BiFunction;

/** Pairs the prices with the category detail. */
public final class CategoryPriceCombiner implements BiFunction<Result<List<MenuPriceModel>>, Result<CategoryModel>, Object> {
    @Override
    public Object apply(Result<List<MenuPriceModel>> prices, Result<CategoryModel> category) {
        // Both Results are handed on as they are, without checking whether either failed.
        return new MenuPriceModelListWithCategory(prices, category);
    }
}
