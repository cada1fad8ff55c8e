/*
 * First stage of pricing the favourite category's products. It receives the search result,
 * collects each product's menu key, and requests the prices for those keys on the background
 * scheduler. The prices and the original result then go to FavoriteSearchTask, which posts the
 * priced list on the same searchLiveData.
 */
package app.common.core.shared.support.util;

import com.torlevex.api.db.entity.menu.ProductDbDto;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.dpod.PriceConfigModel;
import com.torlevex.api.model.search.SearchResponse;
import com.torlevex.api.repo.DPODAdpRepo;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

/** With the favourite category's products, fetches their prices (FavoriteSearchTask); none found posts null. */
public final class FavoriteCatObserver implements Consumer<Result<SearchResponse>> {
    public final MenuViewModel viewModel;
    public final DPODAdpRepo repo;
    public final PriceConfigModel model;
    public final EventLiveData searchLiveData;

    public FavoriteCatObserver(MenuViewModel viewModel, DPODAdpRepo repo, PriceConfigModel model, EventLiveData searchLiveData) {
        this.viewModel = viewModel;
        this.repo = repo;
        this.model = model;
        this.searchLiveData = searchLiveData;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void accept(Result<SearchResponse> value) {
        // A null result, missing data, or a null or empty product list stops here, so no price
        // call is made.
        if (value == null || value.getData() == null || value.getData().getmProductList() == null
                || value.getData().getmProductList().isEmpty()) {
            searchLiveData.postValue(null);
            return;
        }
        List<String> keys = new ArrayList<>();
        // Keys keep the products' order; repeated keys are sent as they are.
        for (ProductDbDto product : value.getData().getmProductList()) keys.add(product.getMenuKey());
        // The keys are turned into the price request's parameter by MenuCoordinator before the
        // call.
        repo.hitFavMenuPriceApiObservable(model.getPriceConfig(), MenuCoordinator.geneartePriceConfigParam(keys))
                .subscribeOn(AppSchedulers.background)
                .subscribe(new FavoriteSearchTask(viewModel, searchLiveData, value));
    }
}
