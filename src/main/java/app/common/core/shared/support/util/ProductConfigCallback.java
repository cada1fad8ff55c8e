/*
 * Handles the menu price-config response for a product request. A successful result that has data
 * passes that config, both target live data and the two ids to the view model's
 * fetchProductWithPriceCallback, which carries the request forward. A result that carries a
 * failure response posts it as an event to the view model's error live data. A null result, or an
 * unsuccessful one without a failure response, changes nothing.
 */
package app.common.core.shared.support.util;

import com.torlevex.api.db.entity.menu.ProductDbDto;
import com.torlevex.api.listener.ResponseListener;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.dpod.PriceConfigModel;
import com.torlevex.api.model.menu.CategoryModel;

/** With the store's menu config, fetches the product or category with its prices; a failure goes to errorLiveData. */
public final class ProductConfigCallback implements ResponseListener<PriceConfigModel> {
    public final MenuViewModel viewModel;
    public final EventLiveData<Event<ProductDbDto>> productLiveData;
    public final EventLiveData<Event<CategoryModel>> categoryLiveData;
    /**
     * These two ids are handed unchanged to fetchProductWithPriceCallback.
     */
    public final int categoryId;
    public final int productId;

    public ProductConfigCallback(MenuViewModel viewModel, EventLiveData<Event<ProductDbDto>> productLiveData,
                                 EventLiveData<Event<CategoryModel>> categoryLiveData, int categoryId, int productId) {
        this.viewModel = viewModel;
        this.productLiveData = productLiveData;
        this.categoryLiveData = categoryLiveData;
        this.categoryId = categoryId;
        this.productId = productId;
    }

    @Override
    public void success(Result<PriceConfigModel> result) {
        // getData is checked as well as isSuccessful, because the config itself is what the view
        // model receives.
        if (result != null && result.isSuccessful() && result.getData() != null) {
            viewModel.fetchProductWithPriceCallback(productLiveData, categoryLiveData, result.getData(), categoryId, productId);
        } else if (result != null && result.getFailureResponse() != null) {
            viewModel.getErrorLiveData().setValue(new Event<>(result.getFailureResponse()));
        }
    }
}
