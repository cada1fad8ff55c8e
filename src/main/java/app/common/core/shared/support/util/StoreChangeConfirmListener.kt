/*
 * Handles the store-change confirmation dialog for MapStoreSelectionFragment. A positive click
 * applies menuConfig to the fragment's view model, shows progress, selects store and flags the
 * change as requested.
 */
package app.common.core.shared.support.util

import com.sydevan.me.mapstoreselection.ui.MapStoreSelectionFragment
import com.torlevex.api.model.address.Store
import com.torlevex.api.model.dpod.MenuConfigModel
import com.sydevan.me.util.DialogUtils.DialogButtonListener

class StoreChangeConfirmListener(@JvmField val fragment: MapStoreSelectionFragment, @JvmField val menuConfig: MenuConfigModel, @JvmField val store: Store) :
    DialogButtonListener {
    override fun onPositiveBtnClick() {
        fragment.viewModel.setMenuConfig(menuConfig)
        fragment.showProgressDialog()
        fragment.selectStore(store)
        fragment.isStoreChangeRequested = true
    }

    /**
     * Declining leaves the view model, store and flag untouched.
     */
    override fun onNegativeBtnClick() {}
}
