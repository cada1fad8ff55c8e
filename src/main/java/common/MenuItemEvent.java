package common;

import com.torlevex.api.db.entity.menu.ProductDbDto;

/** A menu row's product came into view. */
public final class MenuItemEvent {
    public final ProductDbDto product;

    public MenuItemEvent(ProductDbDto product) {
        this.product = product;
    }
}
