/*
 * RxJava BiFunction for zipping a price-list result with a product-detail result; apply wraps the
 * two in a MenuPriceModelListWithProducts without inspecting either.
 */
package app.common.core.shared.support.util;

import com.torlevex.api.db.entity.menu.ProductDbDto;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.dpod.MenuPriceModel;
import com.torlevex.api.model.dpod.MenuPriceModelListWithProducts;

import java.util.List;

import io.reactivex.functions.BiFunction;

/** Pairs the prices with the product detail. */
public final class ProductPriceZipper implements BiFunction<Result<List<MenuPriceModel>>, Result<ProductDbDto>, Object> {
    @Override
    public Object apply(Result<List<MenuPriceModel>> prices, Result<ProductDbDto> product) {
        // The return type is Object, so the subscriber has to cast it back.
        return new MenuPriceModelListWithProducts(prices, product);
    }
}
