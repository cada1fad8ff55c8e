/*
 * The numbers are the adapter's row view types.
 */
package com.torlevex.notificationcenter.enums;

/** The inbox adapter's row types. */
public enum AppInboxWidgetType {
    /**
     * Each widgetType equals its constant's ordinal, 0 to 3.
     */
    SIMPLE(0), MESSAGE_ICON(1), CAROUSEL(2), CAROUSEL_IMAGE_ONLY(3);

    public final int widgetType;

    AppInboxWidgetType(int widgetType) {
        this.widgetType = widgetType;
    }
}
