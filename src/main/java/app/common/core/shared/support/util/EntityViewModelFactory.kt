/*
 * Creates EntityViewModel instances bound to the entityId given at construction.
 */
package app.common.core.shared.support.util

import androidx.lifecycle.ViewModel as ViewModelBase

class EntityViewModelFactory(@JvmField val entityId: Long): androidx.lifecycle.ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModelBase> create(modelClass: Class<T>): T {
        // Only an exact class match passes, and a subclass also throws, so the unchecked cast
        // below runs only when T is EntityViewModel.
        if (modelClass != EntityViewModel::class.java) {
            throw IllegalArgumentException("Cannot create $modelClass")
        }
        return EntityViewModel(entityId) as T
    }
}
