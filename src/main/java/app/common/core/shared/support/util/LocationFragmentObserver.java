package app.common.core.shared.support.util;

import com.sydevan.me.ui.home.location.addlocation.DeliveryPickupFragment;
import com.torlevex.api.model.dpod.MenuConfigModel;

/** The location screens' menu config: kind 1 keeps it on the pickup screen's view model. */
public final class LocationFragmentObserver implements Observer2 {
    public final Object target;
    public final int kind;

    public LocationFragmentObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        if (kind == 1) ((DeliveryPickupFragment) target).locationViewModel.menuConfig = (MenuConfigModel) value;
    }
}
