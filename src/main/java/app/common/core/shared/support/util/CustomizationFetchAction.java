/*
 * Refreshes one product's stored customization from the server. Run builds a MenuCoordinator on
 * the manager's session for the language and country, fetches the product detail through
 * MenuADPRepo, and hands any returned product to CustomizationSaveAction.
 */
package app.common.core.shared.support.util;

import com.torlevex.api.db.entity.menu.ProductDbDto;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.repo.MenuADPRepo;

import io.reactivex.functions.Action;

/** Fetches the product's detail again and stores the customization of the product as the server has it now. */
public final class CustomizationFetchAction implements Action {
    private final HomeWidgetsManager manager;
    private final ProductDbDto product;

    public CustomizationFetchAction(HomeWidgetsManager manager, ProductDbDto product) {
        this.manager = manager;
        this.product = product;
    }

    @Override
    public void run() {
        MenuCoordinator menu = new MenuCoordinator(manager.getSession());
        // blockingFirst makes run wait on its calling thread until the first result arrives.
        Result<ProductDbDto> result = new MenuADPRepo(manager.getSession().dataManager).getProductDetail(product.getId(),
                product.getCatId(), "KFC", menu.getLanguage(), menu.getCountry(), 1).blockingFirst();
        // A result without data saves nothing, so the stored customization stays as it was.
        if (result.getData() != null) {
            new CustomizationSaveAction(1, manager, result.getData()).run();
        }
    }
}
