package app.common.core.shared.support.util;

import com.sydevan.me.ui.home.HomeActivity;
import com.sydevan.me.ui.home.HomeFragment;

/** Work that home posts for later; type 0: the pickup link's product is in the cart, which opens. */
public final class HomeFragmentTask implements Runnable {
    private final HomeFragment fragment;
    private final int type;

    public HomeFragmentTask(HomeFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public void run() {
        // Home may have been left in the meantime; then nothing opens.
        if (type == 0 && fragment.isAdded()) {
            ((HomeActivity) fragment.requireActivity()).openCart();
        }
    }
}
