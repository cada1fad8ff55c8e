/*
 * Second stage after FavoriteCatObserver: it takes the price call's result along with the earlier
 * search result, merges the prices into each found product, and posts the search response wrapped
 * in an Event.
 */
package app.common.core.shared.support.util;

import com.torlevex.api.db.entity.menu.ProductDbDto;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.dpod.MenuPriceModel;
import com.torlevex.api.model.search.SearchResponse;

import java.util.List;

import io.reactivex.functions.Consumer;

/** Puts the favourites' prices on the found products and hands them on. */
public final class FavoriteSearchTask implements Consumer<Result<List<MenuPriceModel>>> {
    public final MenuViewModel viewModel;
    public final EventLiveData searchLiveData;
    public final Result<?> found;

    public FavoriteSearchTask(MenuViewModel viewModel, EventLiveData searchLiveData, Result<?> found) {
        this.viewModel = viewModel;
        this.searchLiveData = searchLiveData;
        this.found = found;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void accept(Result<List<MenuPriceModel>> prices) {
        // found is the Result that FavoriteCatObserver passed on only after checking that its data
        // has a non-empty product list, so this cast and the loop hold.
        SearchResponse response = (SearchResponse) found.getData();
        // Without price data the merge is skipped, but the products are still posted, unpriced.
        if (prices != null && prices.getData() != null) {
            for (ProductDbDto product : response.getmProductList()) {
                MenuProductHelper.mergeMenuPriceProducts(product, prices.getData());
            }
        }
        searchLiveData.postValue(new Event<>(response));
    }
}
