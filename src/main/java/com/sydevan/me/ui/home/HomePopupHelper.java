package com.sydevan.me.ui.home;

/** Home's info popup: its listener is told before the popup is dismissed. */
public class HomePopupHelper {
    public Listener listener;

    public interface Listener {
        void onDismissRequested();
    }
}
