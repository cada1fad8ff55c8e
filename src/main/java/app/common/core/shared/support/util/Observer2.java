package app.common.core.shared.support.util;

import androidx.lifecycle.Observer;

/** An observer of any LiveData value; the dispatching observers switch on the value's type. */
public interface Observer2 extends Observer<Object> {
}
