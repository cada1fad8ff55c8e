package app.core.common.shared.support.util;

import com.sydevan.gms.location.LocationUtils;
import com.sydevan.me.ui.home.menu.checkout.checkoutbottomsheet.BottomSheetNonDeliveryCheckoutJourney;

/** A second after the popup's route is drawn, asks for the device's position again (the next draw starts there). */
public final class RetryRunnable implements Runnable {
    private final BottomSheetNonDeliveryCheckoutJourney sheet;

    public RetryRunnable(BottomSheetNonDeliveryCheckoutJourney sheet) {
        this.sheet = sheet;
    }

    @Override
    public void run() {
        if (sheet.isAdded()) {
            LocationUtils.getInstance(sheet.requireContext()).requestLocation(new LocationResultListener(sheet));
        }
    }
}
