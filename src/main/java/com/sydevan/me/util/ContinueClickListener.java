package com.sydevan.me.util;

import android.view.View;

/** A sheet's continue button: runs the action it was given. */
public final class ContinueClickListener implements View.OnClickListener {
    private final Runnable callback;

    public ContinueClickListener(Runnable callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.run();
    }
}
