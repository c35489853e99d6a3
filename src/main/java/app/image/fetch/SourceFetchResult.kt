package app.image.fetch

import app.image.decode.DataSource
import app.image.decode.ImageSource

/**
 * mimeType is nullable, so consumers must handle an unknown type.
 */
data class SourceFetchResult(
    val source: ImageSource,
    val mimeType: String?,
    val dataSource: DataSource
) : FetchResult
