/*
 * Extends the category pricing work: once the parent has stored the priced products and scheduled
 * the categoryLoaded notice, the category detail is posted as an Event to the given LiveData.
 */
package app.common.core.shared.support.util;

import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.dpod.MenuPriceModel;
import com.torlevex.api.model.menu.CategoryModel;

import java.util.List;

/** As CategoryPriceTask, then hands the category to the screen that asked for it. */
public final class CategoryPriceLiveDataTask extends CategoryPriceTask {
    public final EventLiveData<Event<CategoryModel>> categoryLiveData;

    public CategoryPriceLiveDataTask(MenuCoordinator coordinator, int categoryId, Result<CategoryModel> category,
                                     List<CategoryModel> categories, List<MenuPriceModel> prices,
                                     EventLiveData<Event<CategoryModel>> categoryLiveData) {
        super(coordinator, categoryId, category, categories, prices);
        this.categoryLiveData = categoryLiveData;
    }

    @Override
    public void run() {
        // The parent runs first, so the products map already holds this category when the screen
        // is told.
        super.run();
        categoryLiveData.postValue(new Event<>(category.getData()));
    }
}
