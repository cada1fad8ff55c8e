/*
 * Consumes the call-flow widget: its media list is replaced by one Medium per category of the
 * response, in the response's order, and the widget is then set on the manager's updatedWidget
 * LiveData.
 */
package app.common.core.shared.support.util;

import com.torlevex.api.db.entity.home.HomeWidgets;
import com.torlevex.api.model.homeresponse.Medium;
import com.torlevex.api.model.personalization.CallflowResponseModel;
import com.torlevex.api.model.personalization.CategoryResponseModel;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/** Puts the call flow's personalised categories into the call-flow widget and posts the widget as updated. */
public final class CallflowUpdater implements Consumer<HomeWidgets> {
    private final HomeWidgetsManager manager;
    private final CallflowResponseModel response;

    public CallflowUpdater(HomeWidgetsManager manager, CallflowResponseModel response) {
        this.manager = manager;
        this.response = response;
    }

    @Override
    public void accept(HomeWidgets widget) {
        List<Medium> media = new ArrayList<>();
        // An empty category list leaves the widget with no media.
        for (CategoryResponseModel category : response.getCategoryList()) {
            media.add(category.toMedium());
        }
        widget.getHomeWidget().setMedia(media);
        // This uses setValue, so accept must run on the main thread.
        manager.updatedWidget.setValue(widget);
    }
}
