package app.shared.core.ui.support.helpers;

import android.os.SystemClock;
import android.view.View;

/** Passes a click on unless the previous one came less than 500 ms before. */
public final class ClickDebouncer implements View.OnClickListener {
    private final View.OnClickListener listener;
    private long lastClick;

    public ClickDebouncer(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        long now = SystemClock.elapsedRealtime();
        if (lastClick != 0 && now - lastClick < 500) return;
        lastClick = now;
        listener.onClick(view);
    }
}
