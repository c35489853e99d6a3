/*
 * Parses any string into a Coil Uri and does no checks on scheme or format.
 */
package image.mapper

import coil3.Uri
import coil3.toUri
import coil3.request.Options

internal class StringMapper : Mapper<String, Uri> {
    override fun map(data: String, options: Options): Uri {
        return data.toUri()
    }
}
