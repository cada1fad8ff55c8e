package app.common.core.shared.support.util;

import com.torlevex.api.db.entity.home.HomeWidgets;

import io.reactivex.functions.Predicate;

/** Passes home widgets: The personalised large (hero) banner widget. */
public final class BannerWidgetFilter implements Predicate<HomeWidgets> {
    @Override
    public boolean test(HomeWidgets w) {
        return "LARGE_BANNER".equalsIgnoreCase(w.getHomeWidget().getWidgetType());
    }
}
