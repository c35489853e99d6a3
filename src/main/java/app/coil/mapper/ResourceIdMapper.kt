/*
 * Maps an integer resource id to an android.resource Uri in the context's own package, or to null
 * when the id names no resource.
 */
package app.coil.mapper

import android.content.ContentResolver
import android.content.Context
import android.content.res.Resources
import android.net.Uri
import androidx.core.net.toUri
import coil.request.Options

/**
 * Converts resource ids ([Int]) into `android.resource` [Uri]s.
 */
internal class ResourceIdMapper : Mapper<Int, Uri> {

    override fun map(data: Int, options: Options): Uri? {
        // The authority is always options.context.packageName, so only ids resolvable in this
        // context's resources are turned into Uris.
        if (!isResourceIdValid(data, options.context)) return null
        return "${ContentResolver.SCHEME_ANDROID_RESOURCE}://${options.context.packageName}/$data".toUri()
    }

    private fun isResourceIdValid(data: Int, context: Context): Boolean {
        return try {
            // An unknown id makes getResourceEntryName throw NotFoundException, which is turned
            // into false rather than propagated.
            context.resources.getResourceEntryName(data) != null
        } catch (e: Resources.NotFoundException) {
            false
        }
    }
}
