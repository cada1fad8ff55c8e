/*
 * Handles a Lottie load failure on the super_fast prep-time panel: it hides that panel's animation
 * and shows its still clock image, loaded with Glide from the configured time image URL. The panel
 * is looked up from the sheet's view at the moment of failure, so nothing changes if the sheet has
 * no view by then.
 */
package app.core.common.shared.support.util;

import android.view.View;
import android.widget.ImageView;

import com.airbnb.lottie.LottieListener;
import com.bumptech.glide.Glide;
import com.kfc.bahrain.R;
import com.sydevan.me.ui.home.menu.checkout.checkoutbottomsheet.BottomSheetNonDeliveryCheckoutJourney;
import com.torlevex.api.model.config.CheckoutPrepTextModel;

/** When the popup's clock animation (super_fast) can't be read, its still clock image shows instead. */
public final class PrimaryLottieFailureListener implements LottieListener<Throwable> {
    private final BottomSheetNonDeliveryCheckoutJourney sheet;
    private final CheckoutPrepTextModel text;

    public PrimaryLottieFailureListener(BottomSheetNonDeliveryCheckoutJourney sheet, CheckoutPrepTextModel text) {
        this.sheet = sheet;
        this.text = text;
    }

    @Override
    public void onResult(Throwable error) {
        // getView() is null before the sheet's view is created and after it is destroyed. In that
        // case the listener returns without touching any view.
        View panel = sheet.getView() == null ? null : sheet.getView().findViewById(R.id.super_fast);
        if (panel == null) return;
        panel.findViewById(R.id.lottie_view).setVisibility(View.GONE);
        ImageView clock = panel.findViewById(R.id.clock_image);
        clock.setVisibility(View.VISIBLE);
        // The bundled clock drawable shows while the URL loads. Glide.with(clock) ties the request
        // to that view.
        Glide.with(clock).load(text.getTimeImageUrl()).placeholder(R.drawable.ic_superfast_clock).into(clock);
    }
}
