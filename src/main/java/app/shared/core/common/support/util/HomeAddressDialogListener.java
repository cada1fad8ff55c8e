/*
 * When the user confirms changing the home address while the cart holds items, the progress dialog
 * is shown and every captured address detail is passed on to LocationFragment.observeStoreMenu,
 * together with the menu config given at construction. Unlike the drop-cart listener, this one
 * leaves the cart tables untouched and saves nothing itself.
 */
package app.shared.core.common.support.util;

import com.sydevan.me.ui.home.location.addlocation.LocationFragment;
import com.sydevan.me.util.AppConstants;
import com.sydevan.me.util.DialogUtils;
import com.torlevex.api.model.dpod.MenuConfigModel;

/** Confirming the change of the home address (the cart holds items): the new store's menu is loaded, then the address saved. */
public final class HomeAddressDialogListener implements DialogUtils.DialogButtonListener {
    private final LocationFragment fragment;
    private final MenuConfigModel menuConfigModel;
    private final String aptName, buildingName, floor, accessModeCode, villaName, cpndName;
    private final AppConstants.BuildingVillaAddressOption option;

    public HomeAddressDialogListener(LocationFragment fragment, MenuConfigModel menuConfigModel, String aptName,
                                     String buildingName, String floor, String accessModeCode, String villaName,
                                     String cpndName, AppConstants.BuildingVillaAddressOption option) {
        this.fragment = fragment;
        this.menuConfigModel = menuConfigModel;
        this.aptName = aptName;
        this.buildingName = buildingName;
        this.floor = floor;
        this.accessModeCode = accessModeCode;
        this.villaName = villaName;
        this.cpndName = cpndName;
        this.option = option;
    }

    @Override
    public void onPositiveBtnClick() {
        fragment.showProgressDialog();
        // The static call gets the fragment explicitly along with each field, so this listener
        // keeps no state beyond the values given to its constructor.
        LocationFragment.observeStoreMenu(fragment, menuConfigModel, aptName, buildingName, floor, accessModeCode,
                villaName, cpndName, option);
    }
}
