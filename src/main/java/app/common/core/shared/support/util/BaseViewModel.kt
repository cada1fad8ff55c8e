package app.common.core.shared.support.util

import androidx.lifecycle.ViewModel

/** The base of the app's ViewModels, each built on its repository. */
open class BaseViewModel(repository: Repository) : ViewModel()
