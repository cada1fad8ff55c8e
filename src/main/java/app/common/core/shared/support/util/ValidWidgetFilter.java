package app.common.core.shared.support.util;

import com.torlevex.api.db.entity.home.HomeWidgets;

import io.reactivex.functions.Predicate;

/** Passes home widgets: A widget with its content and type. */
public final class ValidWidgetFilter implements Predicate<HomeWidgets> {
    @Override
    public boolean test(HomeWidgets w) {
        return w != null && w.getHomeWidget() != null && w.getHomeWidget().getWidgetType() != null;
    }
}
