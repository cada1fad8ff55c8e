package app.common.core.shared.support.util

/** The base of the app's repositories, the data sources its ViewModels are built on. */
open class Repository
