package app.common.core.shared.support.util;

import androidx.lifecycle.Observer;

/** An observer of a LiveData's value, as the tagged dispatching observers take it. */
public interface DataObserver<T> extends Observer<T> {
}
