package app.core.common.shared.support.util;

import app.common.core.shared.support.util.EventLiveData;
import io.reactivex.functions.Action;

/** Tells the observers of a LiveData that the job is done. */
public class LiveDataNotifyAction implements Action {
    private final EventLiveData<Boolean> liveData;

    public LiveDataNotifyAction(EventLiveData<Boolean> liveData) {
        this.liveData = liveData;
    }

    @Override
    public void run() {
        liveData.postValue(Boolean.TRUE);
    }
}
