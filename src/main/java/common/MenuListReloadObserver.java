package common;

import androidx.lifecycle.Observer;

import com.sydevan.me.ui.home.menu.menu.MenuListFragment;
import com.torlevex.api.model.base.Event;

/** A category page's retry event: the page loads its products again, once per event. */
public final class MenuListReloadObserver implements Observer<Event<Boolean>> {
    public final MenuListFragment fragment;
    public final int kind;

    public MenuListReloadObserver(MenuListFragment fragment, int kind) {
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
