/*
 * Rewrites an android.resource Uri that names a resource by type and name into one that names it
 * by numeric id, looked up in the resources of the package given as the authority; other Uris map
 * to null.
 */
package app.coil.mapper

import android.content.ContentResolver
import android.net.Uri
import androidx.core.net.toUri
import coil.request.Options

/**
 * Converts [Uri]s pointing to resources by name into [Uri]s pointing to resources by id.
 */
internal class ResourceUriMapper : Mapper<Uri, Uri> {

    override fun map(data: Uri, options: Options): Uri? {
        // Only a two-segment path passes, so segment 0 is read as the type and segment 1 as the
        // name below.
        if (!isAndroidResourceUri(data)) return null

        // PackageManager throws NameNotFoundException here if the authority names a package that
        // is not installed.
        val resources = options.context.packageManager.getResourcesForApplication(data.authority.orEmpty())
        val id = with(data.pathSegments) { resources.getIdentifier(get(1), get(0), data.authority) }
        // getIdentifier returns 0 when nothing matches, so an unknown name throws
        // IllegalStateException instead of yielding null.
        check(id != 0) { "Invalid android.resource URI: $data" }

        // Convert 'android.resource://com.example.app/drawable/x' to 'android.resource://com.example.app/1234'.
        return "${ContentResolver.SCHEME_ANDROID_RESOURCE}://${data.authority}/$id".toUri()
    }

    private fun isAndroidResourceUri(data: Uri): Boolean {
        return data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE &&
            !data.authority.isNullOrBlank() &&
            data.pathSegments.size == 2
    }
}
