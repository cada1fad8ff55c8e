package com.sydevan.me.ui.home.location.dinein;

import com.sydevan.me.util.DialogUtils;

/** The dine-in 409 dialog's button (EventObserver3, kind 3): the store can't be taken, the dine-in screen closes. */
public final class l implements DialogUtils.DialogButtonListener {
    public final DineInFragment fragment;

    public l(DineInFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPositiveBtnClick() {
        fragment.back();
    }
}
