/*
 * Fills the large-banner widget with the personalised response's media. accept maps each item
 * through MediaItemMapper into a Medium, sets the list on the widget and posts the widget to the
 * manager's updatedWidget.
 */
package app.common.core.shared.support.util;

import com.torlevex.api.db.entity.home.HomeWidgets;
import com.torlevex.api.model.homeresponse.Medium;
import com.torlevex.api.model.personalization.LargeBannerResponse;
import com.torlevex.api.model.personalization.MediaItem;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/** Puts the personalised banner's media into the large-banner widget and posts the widget as updated. */
public final class LargeBannerUpdater implements Consumer<HomeWidgets> {
    private final HomeWidgetsManager manager;
    private final LargeBannerResponse response;

    public LargeBannerUpdater(HomeWidgetsManager manager, LargeBannerResponse response) {
        this.manager = manager;
        this.response = response;
    }

    @Override
    public void accept(HomeWidgets widget) {
        List<Medium> media = new ArrayList<>();
        // The media keeps the response's order, and an empty response leaves the widget with an
        // empty list that replaces any media it had.
        for (MediaItem item : response.getResponse()) {
            media.add((Medium) new MediaItemMapper(manager).apply(item));
        }
        widget.getHomeWidget().setMedia(media);
        manager.updatedWidget.setValue(widget);
    }
}
