/*
 * Coil mapper that turns a numeric resource id into an android.resource URI built from the package
 * name and the id. It returns null when the id has no entry name or Resources throws
 * NotFoundException. Data that is not a Number fails the cast.
 */
package app.common.core.shared.support.util

import android.content.res.Resources
import android.net.Uri
import coil.map.Mapper
import coil.request.Options as MappingOptions

class ResourceUriResolver : Mapper<Any, Any> {
    override fun map(data: Any, options: MappingOptions): Any? {
        val contextOfModel = options.context
        val id = (data as Number).toInt()
        return try {
            val entryName = contextOfModel.resources.getResourceEntryName(id)
            if (entryName == null) {
                null
            } else
                Uri.parse("android.resource://" + contextOfModel.packageName + "/" + id)
        } catch (re: Resources.NotFoundException) {
            null
        }
    }
}
