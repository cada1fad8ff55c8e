package com.torlevex.api.db.entity.home;

import java.util.List;

/** Home's widgets, in the order the home API gives them. */
public class HomeWidgetsUiDto {
    private List<HomeWidgets> homeWidgets;

    public List<HomeWidgets> getHomeWidgets() { return homeWidgets; }
}
