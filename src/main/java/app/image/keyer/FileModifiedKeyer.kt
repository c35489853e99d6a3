/*
 * Builds a key for file URIs from the URI and its path's last-modified time, read through the
 * options' file system; it returns null otherwise.
 */
package app.image.keyer

import app.imageloader.ImageUri
import app.imageloader.UriPaths
import request.FileSupport
import request.Options
import util.FileUris
import okio.Path.Companion.toPath

/** Keys file data by the last modification time of its path. */
class FileModifiedKeyer : Keyer<ImageUri> {
    override fun computeKey(data: ImageUri, options: Options): String? {
        if (FileUris.isFileUri(data) && FileSupport.isSupported(options)) {
            UriPaths.filePath(data)?.let { path ->
                val lastModifiedAtMillis = options.fileSystem.metadata(path.toPath()).lastModifiedAtMillis
                // For example, a modification time of 1700000000000 gives "<uri>-1700000000000".
                return "$data-$lastModifiedAtMillis"
            }
        }
        return null
    }
}
