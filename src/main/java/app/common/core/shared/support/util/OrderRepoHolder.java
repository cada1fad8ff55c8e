package app.common.core.shared.support.util;

import com.torlevex.api.model.base.Result;
import com.torlevex.api.repo.OrderAdpRepo;

/** The orders' repository: the order API, and the history page to load next (-1 once the last was loaded). */
public class OrderRepoHolder extends Repository {
    public final AppContainer dependencies;
    public final OrderAdpRepo orderApi;
    public int page = 1;

    public OrderRepoHolder(AppContainer dependencies) {
        this.dependencies = dependencies;
        this.orderApi = new OrderAdpRepo(dependencies.networkService);
    }

    /** The state of a request on its way. */
    public static <T> Result<T> loading() {
        return new Result<>(null, null, Result.Status.PENDING);
    }
}
