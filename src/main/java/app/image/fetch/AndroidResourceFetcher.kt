/*
 * Fetches images named by android.resource URIs: the authority picks the package whose resources
 * are read, and the last path segment must parse as an int resource id. The resolved resource
 * value is mapped to a MIME type, which picks the path. XML resources are loaded as drawables, and
 * vector drawables are drawn into a bitmap at the requested size, scale and config. Any other
 * resource is opened as a raw buffered stream and wrapped with package, id and density metadata
 * for decoding later. The Factory returns null for any URI whose scheme is not android.resource.
 */
package app.image.fetch

import android.content.ContentResolver
import android.graphics.drawable.BitmapDrawable
import android.util.TypedValue
import app.image.decode.DataSource
import app.image.decode.ImageSources
import app.image.decode.ResourceMetadata
import app.image.request.Options
import app.image.request.config
import app.image.size.Precision
import app.image.util.BitmapConverter
import app.image.util.MimeTypes
import app.image.util.ResourceDrawables
import app.image.util.isVectorDrawable
import app.imageloader.ImageLoader
import app.imageloader.ImageUri
import app.imageloader.pathSegments
import app.imageloader.toCallbackResult
import okio.buffer
import okio.source

internal class AndroidResourceFetcher(
    private val data: ImageUri,
    private val options: Options
) : Fetcher {

    override suspend fun fetch(): FetchResult {
        // Resolve the package and the int resource id from the URI.
        val authority = data.authority?.takeIf { it.isNotBlank() } ?: invalidUri(data)
        val id = data.pathSegments.lastOrNull()?.toIntOrNull() ?: invalidUri(data)
        val context = options.context
        // The app's own package uses the context's resources. Any other package is looked up
        // through the package manager, which throws NameNotFoundException if that package is not
        // installed.
        val resources = if (authority == context.packageName) {
            context.resources
        } else {
            context.packageManager.getResourcesForApplication(authority)
        }

        // Determine the MIME type.
        val typedValue = TypedValue().apply { resources.getValue(id, this, true) }
        // With resolveRefs set to true, getValue follows references to the final value, and that
        // value's string is handed to MimeTypes to choose the type.
        val mimeType = MimeTypes.getMimeType(typedValue.string.toString())

        // Handle XML resources separately.
        if (mimeType == "text/xml") {
            // The same own-package versus other-package split as above decides which
            // ResourceDrawables overload loads the drawable.
            var drawable = if (authority == context.packageName) {
                ResourceDrawables.getDrawable(context, id)
            } else {
                ResourceDrawables.getDrawable(context, resources, id)
            }

            // Create a bitmap for vector drawables.
            val isVector = drawable.isVectorDrawable()
            // Only vector drawables are rasterized, and INEXACT precision lets the converter
            // settle on a size other than the requested one.
            if (isVector) {
                val size = options.size
                val scale = options.scale
                val bitmap = BitmapConverter.convert(
                    drawable = drawable,
                    size = size,
                    scale = scale,
                    config = options.config,
                    allowInexactSize = options.precision == Precision.INEXACT
                )
                // The bitmap is wrapped with the app context's resources, even when the drawable
                // came from another package.
                drawable = BitmapDrawable(context.resources, bitmap)
            }

            // isSampled is true only when the vector was rasterized at the requested size.
            return DrawableResult(
                result = drawable.toCallbackResult(),
                isSampled = isVector,
                dataSource = DataSource.DISK
            )
        } else {
            // Open an input stream for drawable resources.
            val rawValue = TypedValue()
            // openRawResource fills rawValue, and its density is passed on in the metadata so the
            // decoder can account for it.
            val source = resources.openRawResource(id, rawValue)
                .source()
                .buffer()

            // Return a source result.
            return SourceFetchResult(
                source = ImageSources.create(
                    source = source,
                    fileSystem = options.fileSystem,
                    metadata = ResourceMetadata(
                        packageName = authority,
                        resId = id,
                        density = rawValue.density
                    )
                ),
                mimeType = mimeType,
                dataSource = DataSource.DISK
            )
        }
    }

    /**
     * The Nothing return type lets the elvis fallbacks above call this. error() throws an
     * IllegalStateException carrying the URI.
     */
    private fun invalidUri(data: ImageUri): Nothing {
        error("Invalid android.resource URI: $data")
    }

    class Factory : Fetcher.Factory<ImageUri> {

        override fun create(
            data: ImageUri,
            options: Options,
            imageLoader: ImageLoader
        ): Fetcher? {
            // Returning null declines any URI with another scheme.
            if (!data.isAndroidResource()) return null
            return AndroidResourceFetcher(data, options)
        }

        private fun ImageUri.isAndroidResource(): Boolean {
            return scheme == ContentResolver.SCHEME_ANDROID_RESOURCE
        }
    }
}
