/*
 * Live-data observer shared by three fragment types, with observerType choosing both the fragment
 * cast and the handling of each value. Type 0 forwards UI events to the base fragment, type 1
 * submits an event's list to a carhop adapter, and any other type passes an address to the home
 * screen.
 */
package app.common.core.shared.support.util;

import androidx.fragment.app.Fragment;

import com.sydevan.me.ui.home.HomeFragment;
import com.sydevan.me.ui.home.location.addlocation.CarhopFragment;
import com.app.ridertrackinglibrary.base.BaseFragment;
import com.app.ridertrackinglibrary.model.UIEvent;
import com.torlevex.api.db.entity.address.Address;
import com.torlevex.api.model.base.Event;

import java.util.List;

public final class FragmentChangeObserver implements Observer {
    /**
     * 0 means the fragment is a BaseFragment, 1 means a CarhopFragment, and any other value means
     * a HomeFragment; a mismatch fails with a ClassCastException.
     */
    public final int observerType;

    public final Fragment fragment;

    public FragmentChangeObserver(Fragment fragment, int observerType) {
        this.observerType = observerType;
        this.fragment = fragment;
    }

    @Override // app.common.core.shared.support.util.Observer
    public final void onChanged(Object value) {
        switch(this.observerType){
            case 0:
                BaseFragment.handleUiEvent((BaseFragment) this.fragment, (UIEvent) value);
                return;
            case 1:
                Event event = (Event) value;
                final CarhopFragment carhopFragment = (CarhopFragment) this.fragment;
                carhopFragment.getClass();
                // A null or already-handled event is ignored, so a list that was delivered once is
                // not submitted again.
                if (event == null || event.isAlreadyHandled()) {
                    return;
                }
                List list = (List) event.getData();
                ListAdapterHolder listAdapter = carhopFragment.adapter;
                // If the adapter does not exist yet, the list is dropped and not kept for later.
                if (listAdapter != null) {
                    listAdapter.submitList(list);
                    return;
                }
                return;
            default:
                final HomeFragment homeFragment = (HomeFragment) this.fragment;
                // The value is passed on as given, even when it is null.
                Address address = (Address) value;
                homeFragment.onAddressChanged(address);
                return;
        }
    }
}
