/*
 * Parses any string into a Uri with the AndroidX toUri extension.
 */
package app.coil.mapper

import android.net.Uri
import androidx.core.net.toUri
import coil.request.Options

/**
 * Converts [String]s into [Uri]s.
 */
internal class StringToUriMapper : Mapper<String, Uri> {
    override fun map(data: String, options: Options) = data.toUri()
}
