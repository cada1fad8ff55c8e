/*
 * Runs as a Callback that sends a product's favourite flag to the server through MenuADPRepo. On
 * success the ids the server returns replace DashboardData's productIdLiveData; on failure the
 * failure response is published once, wrapped in an Event, on failures.
 */
package app.common.core.shared.support.util;

import androidx.lifecycle.MutableLiveData;

import com.torlevex.api.db.entity.menu.ProductUiDto;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.base.FailureResponse;
import com.torlevex.api.repo.MenuADPRepo;

/** Marks or unmarks the product as the user's favourite on the server and keeps the ids it answers; a failure goes to failures (MenuViewModel.favoriteResult). */
public final class FavoriteTask implements Callback {
    public final MenuCoordinator coordinator;
    public final ProductUiDto product;
    public final boolean favorite;
    public final MutableLiveData<Event<FailureResponse>> failures;

    public FavoriteTask(MenuCoordinator coordinator, ProductUiDto product, boolean favorite, MutableLiveData<Event<FailureResponse>> failures) {
        this.coordinator = coordinator;
        this.product = product;
        this.favorite = favorite;
        this.failures = failures;
    }

    @Override
    public void run() throws Exception {
        DashboardData data = coordinator.dependencies.dashboardData;
        // The product is sent by its database id, with favorite true to mark it and false to
        // unmark it.
        new MenuADPRepo(coordinator.dependencies.dashboardRepoHolder).updateFavorite(product.getProductDbDto().getId(), favorite, result -> {
            // Both branches use setValue, which requires the repo to deliver its reply on the main
            // thread.
            if (result.isSuccessful()) data.productIdLiveData.setValue(result.getData());
            else failures.setValue(new Event<>(result.getFailureResponse()));
        });
    }
}
