package com.sydevan.me.util;

/** Constants shared by the screens. */
public final class AppConstants {
    private AppConstants() {
    }

    /** Whether a delivery is promised within the promise time. */
    public enum PromiseDelivery { PROMISE, NO_PROMISE }

    /** The kind of a delivery address, whose fields are sent. */
    public enum BuildingVillaAddressOption { BUILDING, VILLA, COMPOUND }
}
