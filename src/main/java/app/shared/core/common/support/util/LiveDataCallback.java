package app.shared.core.common.support.util;

import com.torlevex.api.listener.ResponseListener;
import com.torlevex.api.model.base.Result;

import app.common.core.shared.support.util.EventLiveData;

/** Hands a call's result on to the LiveData (from any thread). */
public class LiveDataCallback<T> implements ResponseListener<T> {
    private final EventLiveData<Result<T>> liveData;

    public LiveDataCallback(EventLiveData<Result<T>> liveData) {
        this.liveData = liveData;
    }

    @Override
    public void success(Result<T> result) {
        liveData.postValue(result);
    }
}
