/*
 * Maps an OkHttp HttpUrl to its string form for later string-based mapping.
 */
package app.coil.mapper

import coil.request.Options
import okhttp3.HttpUrl

/**
 * Converts [HttpUrl]s into [String]s.
 */
internal class HttpUrlMapper : Mapper<HttpUrl, String> {
    override fun map(data: HttpUrl, options: Options) = data.toString()
}
