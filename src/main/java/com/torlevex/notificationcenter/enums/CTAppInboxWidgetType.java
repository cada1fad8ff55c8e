package com.torlevex.notificationcenter.enums;

/** CleverTap's inbox message types, as Gson writes CTInboxMessage's type. */
public enum CTAppInboxWidgetType {
    SIMPLE("SimpleMessage"), MESSAGE_ICON("IconMessage"), CAROUSEL("CarouselMessage"), CAROUSEL_IMAGE_ONLY("CarouselImageMessage");

    public final String type;

    CTAppInboxWidgetType(String type) {
        this.type = type;
    }
}
