/*
 * Wraps one Kotlin function as both a Consumer and an OnSuccessListener; accept routes through
 * AddressADPRepo.invokeCallback, while onSuccess calls the function directly.
 */
package app.common.core.shared.support.util

import androidx.core.util.Consumer
import com.google.android.gms.tasks.OnSuccessListener
import com.torlevex.api.repo.AddressADPRepo

class FunctionCallback(
    val kind: Int,
    val callback: (Any?) -> Unit
) : Consumer<Any?>, OnSuccessListener<Any?> {

    override fun accept(o: Any?) {
        AddressADPRepo.invokeCallback(callback, o)
    }

    override fun onSuccess(o: Any?) {
        callback(o)
    }
}
