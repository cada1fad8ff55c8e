/*
 * A BaseViewModel that also exposes its repository as a public field.
 */
package app.common.core.shared.support.util

class RepoViewModel(@JvmField val repo: Repository) : BaseViewModel(repo)
