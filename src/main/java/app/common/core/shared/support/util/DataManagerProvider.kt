/*
 * An eagerly created singleton whose property hands out ADPDataManager's shared instance.
 */
package app.common.core.shared.support.util

import com.torlevex.api.network.ADPDataManager

/** Hands out the shared ADPDataManager. */
class DataManagerProvider private constructor() {
    /**
     * Read from ADPDataManager.Instance on each access, never cached here.
     */
    val adpDataManager: ADPDataManager
        get() = ADPDataManager.Instance.adpDataManagerInstance

    companion object {
        private val instance = DataManagerProvider()

        @JvmStatic
        fun getInstance(): DataManagerProvider = instance
    }
}
