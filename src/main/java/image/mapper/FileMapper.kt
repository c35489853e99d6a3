/*
 * Maps a File to a Coil Uri with the "file" scheme and the file's path.
 */
package image.mapper

import coil3.Uri
import coil3.request.Options
import java.io.File

internal class FileMapper : Mapper<File, Uri> {
    override fun map(data: File, options: Options): Uri {
        return Uri("file", path = data.path)
    }
}
