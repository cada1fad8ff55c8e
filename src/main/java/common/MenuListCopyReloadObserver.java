package common;

import androidx.lifecycle.Observer;

import com.sydevan.me.ui.home.menu.menu.MenuListFragmentCopy;
import com.torlevex.api.model.base.Event;

/** The first (quick-loaded) category page's retry event: the page loads its products again, once per event. */
public final class MenuListCopyReloadObserver implements Observer<Event<Boolean>> {
    public final MenuListFragmentCopy fragment;
    public final int kind;

    public MenuListCopyReloadObserver(MenuListFragmentCopy fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(Event<Boolean> event) {
        if (event != null && event.getContentIfNotHandled() != null && fragment.getView() != null) {
            fragment.loadProducts();
        }
    }
}
