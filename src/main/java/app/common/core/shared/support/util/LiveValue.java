package app.common.core.shared.support.util;

/** A value a screen observes. */
public class LiveValue<T> extends androidx.lifecycle.MutableLiveData<T> {
}
