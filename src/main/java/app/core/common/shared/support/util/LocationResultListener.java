/*
 * Turns each location fix that LocationUtils reports into the app's LatLng type and sets it on the
 * non-delivery checkout bottom sheet as the user's position.
 */
package app.core.common.shared.support.util;

import android.location.Location;

import com.sydevan.gms.location.LocationUtils;
import com.sydevan.gms.map.LatLng;
import com.sydevan.me.ui.home.menu.checkout.checkoutbottomsheet.BottomSheetNonDeliveryCheckoutJourney;

/** The device's fixes become the checkout popup's user position (the route's start). */
public final class LocationResultListener implements LocationUtils.Listener {
    private final BottomSheetNonDeliveryCheckoutJourney sheet;

    public LocationResultListener(BottomSheetNonDeliveryCheckoutJourney sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onLocationChanged(Location location) {
        // Only latitude and longitude are passed on. Accuracy, altitude and the fix time in the
        // Location are dropped.
        sheet.setUserLatLng(new LatLng(location.getLatitude(), location.getLongitude()));
    }
}
