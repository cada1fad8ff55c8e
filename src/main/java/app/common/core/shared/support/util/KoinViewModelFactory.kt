/*
 * Serves as the ViewModelProvider factory that builds view models from a Koin scope. The class,
 * qualifier and parameters stored in the ViewModelRequest are passed to scope.get.
 */
package app.common.core.shared.support.util

import androidx.lifecycle.ViewModel as ViewModelBase

class KoinViewModelFactory<V : ViewModelBase>(
    @JvmField val scope: org.koin.core.scope.Scope,
    @JvmField val definition: ViewModelRequest<V>
) : androidx.lifecycle.ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModelBase> create(modelClass: Class<T>): T {
        val clazz = definition.clazz
        val qualifier = definition.qualifier
        val parameters = definition.parameters
        // modelClass is not consulted: the class comes from the stored request, and the result is
        // cast to T without a check.
        return scope.get<Any>(clazz, qualifier, parameters) as T
    }
}
