package app.common.core.shared.support.util;

import com.torlevex.api.db.entity.menu.ProductDbDto;
import com.torlevex.api.db.entity.menu.ProductUiDto;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.dpod.MenuPriceModel;
import com.torlevex.api.model.menu.CategoryModel;

import java.util.ArrayList;
import java.util.List;

/** Prices the category's products and keeps them as the menu's products of that category. */
public class CategoryPriceTask implements Callback {
    public final MenuCoordinator coordinator;
    public final int categoryId;
    public final Result<CategoryModel> category;
    public final List<CategoryModel> categories;
    public final List<MenuPriceModel> prices;

    public CategoryPriceTask(MenuCoordinator coordinator, int categoryId, Result<CategoryModel> category,
                             List<CategoryModel> categories, List<MenuPriceModel> prices) {
        this.coordinator = coordinator;
        this.categoryId = categoryId;
        this.category = category;
        this.categories = categories;
        this.prices = prices;
    }

    @Override
    public void run() {
        List<ProductUiDto> products = new ArrayList<>();
        List<ProductDbDto> found = category.getData().getProducts();
        if (found != null) {
            for (ProductDbDto product : found) {
                MenuProductHelper.mergeMenuPriceProducts(product, prices);
                products.add(new ProductUiDto(product, null));
            }
        }
        coordinator.dependencies.dashboardData.productsMap.put(categoryId, products);
        // Each category told on the main thread in turn (postValue would keep only the last of two posted before it runs).
        io.reactivex.android.schedulers.AndroidSchedulers.mainThread().scheduleDirect(() ->
                coordinator.dependencies.dashboardData.categoryLoaded.setValue(categoryId));
    }
}
