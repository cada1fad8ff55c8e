package app.common.core.shared.support.util;

import com.torlevex.api.db.entity.menu.ProductUiDto;
import com.torlevex.api.repo.MenuADPRepo;

import java.util.List;

/** Marks or unmarks the product as the user's favourite on the server and keeps the ids it answers. */
public final class FavoriteTask implements Callback {
    public final MenuCoordinator coordinator;
    public final ProductUiDto product;
    public final boolean favorite;

    public FavoriteTask(MenuCoordinator coordinator, ProductUiDto product, boolean favorite) {
        this.coordinator = coordinator;
        this.product = product;
        this.favorite = favorite;
    }

    @Override
    public void run() throws Exception {
        List<Integer> ids = new MenuADPRepo(coordinator.dependencies.dashboardRepoHolder)
                .updateFavorite(product.getProductDbDto().getId(), favorite);
        coordinator.dependencies.dashboardData.productIdLiveData.postValue(ids);
    }
}
