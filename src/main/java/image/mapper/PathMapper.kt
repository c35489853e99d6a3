/*
 * Maps an okio Path to a Coil Uri with the "file" scheme and the path's string form.
 */
package image.mapper

import coil3.Uri
import okio.Path
import coil3.request.Options

internal class PathMapper : Mapper<Path, Uri> {
    override fun map(data: Path, options: Options): Uri {
        return Uri("file", path = data.toString())
    }
}
