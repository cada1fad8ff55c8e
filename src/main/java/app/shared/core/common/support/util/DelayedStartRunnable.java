package app.shared.core.common.support.util;

import com.sydevan.me.ui.home.location.addlocation.LocationFragment;

/** The location screen's start-up work (its observers), once it still has a view. */
public final class DelayedStartRunnable implements Runnable {
    private final LocationFragment fragment;

    public DelayedStartRunnable(LocationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.isAdded() && fragment.getView() != null) fragment.setupObservers();
    }
}
