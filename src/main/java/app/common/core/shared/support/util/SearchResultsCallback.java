/*
 * Handles the menu price-config response for the favourites search. A successful result that has
 * data is passed, with the search live data, to the view model's fetchFavoriteProducts. Any other
 * outcome, a null result included, posts null to the search live data.
 */
package app.common.core.shared.support.util;

import com.torlevex.api.listener.ResponseListener;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.dpod.PriceConfigModel;
import com.torlevex.api.model.search.SearchResponse;

/** With the store's menu config, builds the favourites result; without one the result is null. */
public final class SearchResultsCallback implements ResponseListener<PriceConfigModel> {
    public final MenuViewModel viewModel;
    public final EventLiveData<Event<SearchResponse>> searchLiveData;

    public SearchResultsCallback(MenuViewModel viewModel, EventLiveData<Event<SearchResponse>> searchLiveData) {
        this.viewModel = viewModel;
        this.searchLiveData = searchLiveData;
    }

    @Override
    public void success(Result<PriceConfigModel> result) {
        if (result != null && result.isSuccessful() && result.getData() != null) {
            viewModel.fetchFavoriteProducts(result.getData(), searchLiveData);
        } else {
            // postValue may be called from any thread, and observers then receive null and must
            // handle it.
            searchLiveData.postValue(null);
        }
    }
}
