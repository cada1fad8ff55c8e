package app.common.core.shared.support.util;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

/** LiveData fed by the sources attached to it, each through its own observer. */
public class CombinedLiveData<T> extends MediatorLiveData<T> {
    public <S> void attach(LiveData<S> source, Observer<? super S> observer) {
        addSource(source, observer);
    }

    /** Stops following a source; a source never attached (or none) changes nothing. */
    public void detach(LiveData<?> source) {
        if (source != null) removeSource(source);
    }
}
