package app.common.core.shared.support.util

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import kotlin.reflect.KClass

/** The ViewModel class, qualifier and parameters that KoinViewModelFactory asks its scope for. */
class ViewModelRequest<T : Any>(
    val clazz: KClass<T>,
    val qualifier: Qualifier? = null,
    val parameters: ParametersDefinition? = null
)
