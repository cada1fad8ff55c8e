package app.common.core.shared.support.util

import androidx.lifecycle.MutableLiveData

/** The LiveData that callbacks and view models publish their results on. */
open class EventLiveData<T> : MutableLiveData<T> {
    constructor() : super()

    /** Starts holding value. */
    constructor(value: T) : super(value)
}
