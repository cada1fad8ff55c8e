package app.common.core.shared.support.util;

/** An observer of any LiveData value (as Observer2). */
public interface Observer extends androidx.lifecycle.Observer<Object> {
}
