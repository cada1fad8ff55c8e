package com.sydevan.me.ui.home.menu.menu;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.torlevex.api.model.base.Event;

/** A category page's state: how many products the category has, and the event to load them again. */
public class MenuListViewModel extends ViewModel {
    private int totalCount;
    private final MutableLiveData<Event<Boolean>> retryEvent = new MutableLiveData<>();

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public MutableLiveData<Event<Boolean>> getRetryEvent() {
        return retryEvent;
    }
}
