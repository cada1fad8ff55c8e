package com.sydevan.me.ui.home;

/** The "AMR account activated" dialog on home: closing it or its button completes the login. */
public final class AmrActivationDialogListener implements Runnable {
    private final HomeFragment fragment;

    public AmrActivationDialogListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.onLoginCompleted();
    }
}
