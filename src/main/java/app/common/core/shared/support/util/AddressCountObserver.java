package app.common.core.shared.support.util;

import androidx.lifecycle.Observer;

/**
 * Keeps the address count query followed while the menu is shown; the count itself is read where
 * the address screen is chosen, so nothing is done with it here.
 */
public final class AddressCountObserver implements Observer<Integer> {
    @Override
    public void onChanged(Integer count) {
    }
}
