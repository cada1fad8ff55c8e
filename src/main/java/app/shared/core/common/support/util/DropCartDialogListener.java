/*
 * When the user confirms dropping the cart, the progress dialog is shown and the cart and product
 * tables are emptied on the Room database's query executor, off the main thread. After both are
 * emptied, work returns to the UI thread and the address is saved with the building or villa
 * details captured when the listener was built. The save is skipped if the fragment has lost its
 * view by then.
 */
package app.shared.core.common.support.util;

import androidx.fragment.app.FragmentActivity;

import com.sydevan.me.ui.home.location.addlocation.LocationFragment;
import com.sydevan.me.util.AppConstants;
import com.sydevan.me.util.DialogUtils;
import com.torlevex.api.model.dpod.MenuConfigModel;

import app.common.core.shared.support.util.AppContainer;

/** Confirming the drop-cart dialog empties the Room cart (and the products' cart counts) and saves the address, unless the screen was left meanwhile. */
public final class DropCartDialogListener implements DialogUtils.DialogButtonListener {
    private final LocationFragment fragment;
    private final MenuConfigModel menuConfigModel;
    private final String aptName, buildingName, floor, accessModeCode, villaName, cpndName;
    private final AppConstants.BuildingVillaAddressOption option;

    public DropCartDialogListener(LocationFragment fragment, MenuConfigModel menuConfigModel, String aptName,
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
        // The activity is taken here, before the background work starts, so posting back to the UI
        // thread later does not call requireActivity on a fragment that may have been detached.
        FragmentActivity activity = fragment.requireActivity();
        AppContainer.getInstance().getDatabase().getQueryExecutor().execute(() -> {
            // Both tables are emptied in order in one background task, and only then is the save
            // posted, so the address is never saved before the cart is empty.
            AppContainer.getInstance().getDatabase().getCartTableDao().dropTable();
            AppContainer.getInstance().getDatabase().getProductTableDao().dropTable();
            activity.runOnUiThread(() -> {
                // Without the view check, a screen left during the database work would still try
                // to save and update its views.
                if (fragment.getView() != null) fragment.saveAddress(aptName, buildingName, floor,
                        accessModeCode, villaName, cpndName, option);
            });
        });
    }
}
