package com.torlevex.api.db.entity.home;

/** One row of home: its widget. */
public class HomeWidgets {
    private HomeWidget homeWidget;

    public HomeWidget getHomeWidget() { return homeWidget; }
}
