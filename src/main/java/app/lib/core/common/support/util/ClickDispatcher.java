package app.lib.core.common.support.util;

import android.view.View;

/** A view's click handed to a listener that needs no view. */
public final class ClickDispatcher implements View.OnClickListener {
    public interface Listener {
        void onClick();
    }

    public final Listener listener;

    public ClickDispatcher(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        listener.onClick();
    }
}
