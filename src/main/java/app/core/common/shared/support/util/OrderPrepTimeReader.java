package app.core.common.shared.support.util;

import android.os.Bundle;

import com.torlevex.api.model.orderpreptime.OrderPrepTime;

/** The checkout popup's prep time argument, read the typed way (API 33+). */
public final class OrderPrepTimeReader {
    private OrderPrepTimeReader() {
    }

    public static OrderPrepTime read(Bundle args) {
        return args.getParcelable("ORDER_PREP_TIME_DATA", OrderPrepTime.class);
    }
}
