/*
 * Runs when the menu for the newly chosen store arrives. It first writes back the price config
 * captured when the observer was built, then saves the address with the captured building or villa
 * details. The menu value itself is not read; its arrival is the only signal. A null captured
 * price config leaves the stored one as it is.
 */
package app.shared.core.common.support.util;

import androidx.lifecycle.Observer;

import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.ui.home.location.addlocation.LocationFragment;
import com.sydevan.me.util.AppConstants;
import com.torlevex.api.model.dpod.MenuConfigModel;
import com.torlevex.api.model.dpod.PriceConfigModel;

/** The new store's delivery menu has loaded: the address is saved (the price config held before stays kept). */
public final class StoreMenuObserver implements Observer<MenuConfigModel> {
    private final LocationFragment fragment;
    private final PriceConfigModel priceConfigModel;
    private final String aptName, buildingName, floor, accessModeCode, villaName, cpndName;
    private final AppConstants.BuildingVillaAddressOption option;

    public StoreMenuObserver(LocationFragment fragment, PriceConfigModel priceConfigModel, String aptName,
                             String buildingName, String floor, String accessModeCode, MenuConfigModel menuConfigModel,
                             String villaName, String cpndName, AppConstants.BuildingVillaAddressOption option) {
        this.fragment = fragment;
        this.priceConfigModel = priceConfigModel;
        this.aptName = aptName;
        this.buildingName = buildingName;
        this.floor = floor;
        this.accessModeCode = accessModeCode;
        this.villaName = villaName;
        this.cpndName = cpndName;
        this.option = option;
    }

    @Override
    public void onChanged(MenuConfigModel menu) {
        // Written before saveAddress, so the stored price config is already in place when the
        // address is saved.
        if (priceConfigModel != null) PrefManager.getInstance().savePriceConfig(priceConfigModel);
        fragment.saveAddress(aptName, buildingName, floor, accessModeCode, villaName, cpndName, option);
    }
}
