/*
 * Turns a Uri that names an absolute local path into a File, returning null for asset Uris, other
 * schemes, relative paths or paths without a first segment.
 */
package app.coil.mapper

import android.content.ContentResolver
import android.net.Uri
import app.coil.util.UriUtils
import coil.request.Options
import java.io.File

/**
 * Converts [Uri]s pointing to files into [File]s.
 */
internal class UriToFileMapper : Mapper<Uri, File> {

    override fun map(data: Uri, options: Options): File? {
        if (!isFileUri(data)) return null
        return if (data.scheme == ContentResolver.SCHEME_FILE) {
            // For file: Uris only the path part becomes the File; a null path gives null.
            data.path?.let(::File)
        } else {
            // A scheme-less Uri is only a path, so its whole string is used as the file name.
            File(data.toString())
        }
    }

    private fun isFileUri(data: Uri): Boolean {
        // Uris that UriUtils counts as assets are rejected before the scheme and path checks.
        if (UriUtils.isAssetUri(data)) return false

        val scheme = data.scheme
        return (scheme == null || scheme == ContentResolver.SCHEME_FILE) &&
            data.path.orEmpty().startsWith('/') &&
            UriUtils.getFirstPathSegment(data) != null
    }
}
