/*
 * Forwards lifecycle events from an observed owner to App. ON_START calls onAppForegrounded,
 * ON_STOP calls onAppBackgrounded, and every other event does nothing.
 */
package com.sydevan.me;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class App_LifecycleAdapter implements GeneratedAdapter {
    public final App app;

    public App_LifecycleAdapter(App app) {
        this.app = app;
    }

    @Override
    public final void callMethods(LifecycleOwner source, Lifecycle.Event event, boolean onAny, MethodCallsLogger approver) {
        boolean hasApprover = approver != null;
        // Calls made during the on-any dispatch pass are ignored, so App is only invoked in the
        // pass for the specific ON_START or ON_STOP event.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_STOP) {
            // When a logger is given, the method runs only if approveCall allows it for this
            // dispatch. With no logger, it always runs.
            if (!hasApprover || approver.approveCall("onAppBackgrounded", 1)) {
                this.app.onAppBackgrounded();
            }
        } else if (event == Lifecycle.Event.ON_START && (!hasApprover || approver.approveCall("onAppForegrounded", 1))) {
            this.app.onAppForegrounded();
        }
    }
}
