package app.common.core.shared.support.util;

import com.torlevex.api.model.dpod.PriceConfigModel;

/** What the menu coordinators share: whether a price config is the favourites screen's. */
public class BaseCoordinator {
    /** The favourites screen's price config is the one kept for it (FAV-...), its menu fetched by product keys. */
    public static boolean isFavoriteScreen(PriceConfigModel model) {
        return model.getPriceConfig() != null && model.getPriceConfig().startsWith("FAV");
    }
}
