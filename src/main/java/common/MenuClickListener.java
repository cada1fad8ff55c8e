package common;

import android.view.View;

import com.sydevan.me.ui.home.menu.menu.MenuFragment;

/** The menu screen's buttons: each click goes to the screen's onViewClicked. */
public final class MenuClickListener implements View.OnClickListener {
    public final MenuFragment fragment;
    public final int kind;

    public MenuClickListener(MenuFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        fragment.onViewClicked(view);
    }
}
