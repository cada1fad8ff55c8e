package app.common.core.shared.support.util

class KoinViewModelFactory<V : ViewModelBase>(
    @JvmField val scope: org.koin.core.scope.a,
    @JvmField val definition: ViewModelRequest<V>
) : androidx.lifecycle.s.b {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModelBase> create(modelClass: Class<T>): T {
        val clazz = definition.clazz
        val qualifier = definition.qualifier
        val parameters = definition.parameters
        return scope.a(parameters, clazz, qualifier) as T
    }
}
