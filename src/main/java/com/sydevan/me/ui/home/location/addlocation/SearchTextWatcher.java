package com.sydevan.me.ui.home.location.addlocation;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Typing in the search field: the clear button shows with text, and 500 ms after the last key a
 * text of more than two characters is searched (not the text a picked suggestion put there).
 */
public final class SearchTextWatcher implements TextWatcher {
    private final LocationFragment fragment;

    public SearchTextWatcher(LocationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (fragment.searchTimer != null) fragment.searchTimer.cancel();
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString().trim();
        fragment.ivCross.setVisibility(text.isEmpty() ? View.GONE : View.VISIBLE);
        if (fragment.isPlaceTextSet) {
            fragment.isPlaceTextSet = false;
            return;
        }
        if (text.length() <= 2) return;
        fragment.searchTimer = new Timer();
        fragment.searchTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                fragment.presenter.search(text);
            }
        }, 500L);
    }
}
