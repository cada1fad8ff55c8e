package app.common.core.shared.support.util;

import com.torlevex.api.db.entity.home.HomeWidgets;

import io.reactivex.functions.Predicate;

/** Passes home widgets: The call-flow (personalised category row) widget. */
public final class CallflowWidgetFilter implements Predicate<HomeWidgets> {
    @Override
    public boolean test(HomeWidgets w) {
        return "CALLFLOW".equalsIgnoreCase(w.getHomeWidget().getWidgetType());
    }
}
