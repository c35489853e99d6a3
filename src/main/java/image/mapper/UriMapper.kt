package image.mapper

import android.net.Uri
import j8.g0_2
import j8.i0_2
import y8.m_2

internal class UriMapper : Mapper<Uri, g0_2> {

    /**
     * The options are ignored, so the result depends only on the Uri.
     */
    override fun map(data: Uri, options: m_2): g0_2 {
        return i0_2.b(data)
    }
}
