/*
 * Turns a resource id into an android.resource Uri for the app's package, or null when no resource
 * has that id.
 */
package image.mapper

import android.content.Context
import android.content.res.Resources
import coil3.Uri
import coil3.toUri
import coil3.request.Options

internal class ResourceMapper : Mapper<Any, Uri?> {

    override fun map(data: Any, options: Options): Uri? {
        // The cast throws ClassCastException if the input is not an Int.
        return mapResourceId(data as Int, options)
    }

    fun mapResourceId(data: Int, options: Options) =
        if (data.isValidResource(options.context)) {
            "android.resource://${options.context.packageName}/$data".toUri()
        } else {
            null
        }


    private fun Int.isValidResource(context: Context): Boolean {
        return try {
            // The id counts as valid only when the Resources lookup finds an entry name for it.
            context.resources.getResourceEntryName(this) != null
        } catch (ignore: Resources.NotFoundException) {
            // Resources.NotFoundException here means the id is unknown, so no Uri is built.
            false
        }
    }

}
