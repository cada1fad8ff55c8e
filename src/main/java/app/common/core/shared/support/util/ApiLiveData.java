package app.common.core.shared.support.util;

import androidx.lifecycle.MutableLiveData;

/** A call's result, set when the answer comes. */
public class ApiLiveData<T> extends MutableLiveData<T> {
}
