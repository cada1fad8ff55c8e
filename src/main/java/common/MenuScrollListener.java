package common;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sydevan.me.ui.home.menu.menu.MenuFragment;

/** When the menu list stops scrolling, the screen reports the category now in view. */
public final class MenuScrollListener extends RecyclerView.OnScrollListener {
    public final MenuFragment fragment;

    public MenuScrollListener(MenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            fragment.updateVisibleCategory();
        }
    }
}
