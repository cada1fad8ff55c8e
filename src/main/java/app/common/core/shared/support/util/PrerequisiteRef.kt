/*
 * Pairs a nullable id with a non-null prerequisite id.
 */
package app.common.core.shared.support.util

class PrerequisiteRef (
        val id: String?,
        val prerequisiteId: String
   )
