package com.sydevan.me;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;

import app.core.common.shared.support.util.CallApprover;

/**
 * Sends lifecycle events from the process owner to the App's foreground and background callbacks.
 */
public class App_LifecycleAdapter implements GeneratedAdapter {
    public final App app;

    public App_LifecycleAdapter(App app) {
        this.app = app;
    }

    @Override
    public final void a(Lifecycle.Event event, boolean onAny, CallApprover approver) {
        boolean hasApprover = approver != null;
        // Calls made for any event are ignored. Only the specific start and stop events are
        // handled.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_STOP) {
            // If an approver is given, the callback runs only when it approves that method's name.
            if (!hasApprover || approver.approve("onAppBackgrounded")) {
                this.app.onAppBackgrounded();
            }
        } else if (event == Lifecycle.Event.ON_START && (!hasApprover || approver.approve("onAppForegrounded"))) {
            this.app.onAppForegrounded();
        }
    }
}
