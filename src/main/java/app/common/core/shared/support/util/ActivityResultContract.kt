package app.common.core.shared.support.util

import android.content.Context
import android.content.Intent

abstract class ActivityResultContract<I, O> {
    /**
     * Result that a contract can hand back at once, without starting an activity.
     */
    class SynchronousResult<T>(@JvmField val value: T)

    /**
     * Creates the intent that starts the activity for the given input.
     */
    abstract fun createIntent(context: Context, input: I): Intent

    /**
     * Optionally produces the output without starting the activity.
     *
     * @param context a context
     * @param input the input that corresponds to the requested result.
     *
     * @return a [SynchronousResult] if possible, or null if the result must be fetched via an activity
     */
    open fun getSynchronousResult(
        context: Context,
        input: I
    ): SynchronousResult<O>? {
        // By default a result is never available at once, so the activity is always launched.
        return null
    }

    /**
     * Converts the result code and intent returned by the activity into an output type.
     *
     * @param resultCode The integer result code returned by the child activity.
     * @param intent An Intent, which can return result data to the caller.
     *
     * @return an output object, or null if no output object is available.
     */
    abstract fun parseResult(resultCode: Int, intent: Intent?): O
}
