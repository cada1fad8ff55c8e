package app.shared.core.common.support.util;

import android.view.MotionEvent;
import android.view.View;

import com.sydevan.me.ui.home.location.addlocation.LocationFragment;

/** Touching the search field makes it active (cursor shown); the touch goes on to the field. */
public final class SearchTouchListener implements View.OnTouchListener {
    private final LocationFragment fragment;

    public SearchTouchListener(LocationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        fragment.isSearchActive = true;
        ((android.widget.TextView) v).setCursorVisible(true);
        return false;
    }
}
