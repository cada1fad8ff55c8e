/*
 * Holds a button's id, label and integer icon as a value.
 */
package app.common.core.shared.support.util

data class ActionButton(val id: String, val label: String, val icon: Int)
