package app.common.core.shared.support.util;

import com.torlevex.api.listener.ResponseListener;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.dpod.PriceConfigModel;

import java.util.List;

/**
 * The unchanged menu config's refresh: the store's price config is kept and handed to the menu; a
 * failure with a response goes to errorEvent. The request's arguments are kept with it.
 */
public final class MenuConfigRefreshListener implements ResponseListener<PriceConfigModel> {
    public final MenuConfigViewModel viewModel;
    public final String storeKey;
    public final List items;
    public final String orderType;
    public final boolean isDelivery;
    public final int pageSize;
    public final String source;

    public MenuConfigRefreshListener(MenuConfigViewModel viewModel, String storeKey, List items, String orderType,
                                     boolean isDelivery, int pageSize, String source) {
        this.viewModel = viewModel;
        this.storeKey = storeKey;
        this.items = items;
        this.orderType = orderType;
        this.isDelivery = isDelivery;
        this.pageSize = pageSize;
        this.source = source;
    }

    @Override
    public void success(Result<PriceConfigModel> result) {
        if (result != null && result.isSuccessful() && result.getData() != null) {
            viewModel.repository.savePriceConfig(result.getData());
            viewModel.priceConfig.setValue(new Event<>(result.getData()));
        } else if (result != null && result.getFailureResponse() != null) {
            viewModel.errorEvent.setValue(new Event<>(result.getFailureResponse()));
        }
    }
}
