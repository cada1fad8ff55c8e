package app.common.core.shared.support.util

import androidx.lifecycle.ViewModel

/** The ViewModel of one entity, made by EntityViewModelFactory with the entity's id. */
class EntityViewModel(val entityId: Long) : ViewModel()
