package common;

import com.sydevan.me.util.AppConstants;
import com.torlevex.api.model.address.Store;
import com.torlevex.api.model.config.deliveryPromiseSettings.DeliveryPromiseSettings;

/** The delivery-promise tag: whether a store keeps the promise, and its texts. */
public final class DeliveryPromiseUtils {
    private DeliveryPromiseUtils() {
    }

    /** {status name, message, minutes}; NO_PROMISE with empty texts when the store does not keep it. */
    public static String[] getPromiseInfo(Store store, DeliveryPromiseSettings settings, boolean delivery) {
        if (delivery && (settings.storeIds == null || settings.storeIds.contains(store.getStoreId()))) {
            return new String[]{AppConstants.PromiseDelivery.PROMISE.name(),
                    settings.message != null ? settings.message : "", String.valueOf(settings.promiseMinutes)};
        }
        return new String[]{AppConstants.PromiseDelivery.NO_PROMISE.name(), "", ""};
    }

    public static String formatPromiseMessage(String message) {
        return message;
    }

    public static String formatPromiseTime(String minutes) {
        return minutes + " min";
    }

    public static String buildEventMessage(String message, String minutes) {
        return message + " " + formatPromiseTime(minutes);
    }
}
