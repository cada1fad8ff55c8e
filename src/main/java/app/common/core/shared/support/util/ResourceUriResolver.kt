package app.common.core.shared.support.util

import android.content.res.Resources
import android.net.Uri

class ResourceUriResolver : DataMapper {
    override fun resolve(data: Any, options: MappingOptions): Any? {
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
