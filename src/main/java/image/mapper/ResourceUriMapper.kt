package image.mapper

import android.content.Context
import android.content.res.Resources
import coil3.Uri as ImageSource
import coil3.request.Options
import coil3.toUri

class ResourceUriMapper : Mapper<Any, ImageSource?> {

    private fun resourceExists(resId: Int, context: Context): Boolean {
        return try {
            // getResourceEntryName throws NotFoundException for an unknown id, which this turns
            // into false.
            context.resources.getResourceEntryName(resId) != null
        } catch (exception: Resources.NotFoundException) {
            false
        }
    }

    override fun map(data: Any, options: Options): ImageSource? {
        // data must be an Int; any other type throws ClassCastException here.
        return mapResourceId(resId = data as Int, options)
    }

    fun mapResourceId(resId: Int, options: Options): ImageSource? {
        return if (resourceExists(resId, options.context)) {
            "android.resource://${options.context.packageName}/$resId".toUri()
        } else {
            null
        }
    }
}
