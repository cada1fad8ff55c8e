/*
 * Builds one AES256_GCM MasterKey on first request and returns the cached key afterwards.
 */
package app.common.core.shared.support.util

import android.content.Context
import androidx.security.crypto.MasterKey

object MasterKeyHolder {



    private var masterKey: MasterKey? = null



    /**
     * Synchronization keeps two first callers from building two keys; only the first caller's
     * Context is used.
     */
    @Synchronized

    fun getMasterKey(context: Context): MasterKey {

        return masterKey ?: run {

            MasterKey.Builder(context).apply {

                setKeyScheme(MasterKey.KeyScheme.AES256_GCM)

            }.build().also {

                masterKey = it

            }

        }

    }

}
