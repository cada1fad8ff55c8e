package com.sydevan.me.ui.home.location.dinein;

import com.sydevan.me.util.DialogUtils;

/** The dine-in 411 dialog's button (EventObserver3, kind 3): the scanned table is dropped, to be scanned or typed again. */
public final class m implements DialogUtils.DialogButtonListener {
    public final DineInFragment fragment;

    public m(DineInFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPositiveBtnClick() {
        fragment.isTableScanned = false;
        fragment.dineInViewModel.resetTableScan();
    }
}
