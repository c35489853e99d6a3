/*
 * Recognises asset file URIs by their scheme and first path segment.
 */
package app.coil.util

import android.content.ContentResolver
import android.net.Uri

object UriUtils {

    private const val ASSET_FILE_PATH_ROOT = "android_asset"

    /** A file URI under /android_asset/, such as file:///android_asset/a.png. */
    fun isAssetUri(uri: Uri): Boolean {
        return uri.scheme == ContentResolver.SCHEME_FILE && getFirstPathSegment(uri) == ASSET_FILE_PATH_ROOT
    }

    fun getFirstPathSegment(uri: Uri): String? = uri.pathSegments.firstOrNull()
}
