package image.mapper

import j8.b
import j8.g0_2
import okio.Path
import y8.m_2

internal class PathMapper : Mapper<Path, g0_2> {
    override fun map(data: Path, options: m_2): g0_2 {
        // Only the path's string form is passed on, under the "file" scheme.
        return b("file", path = data.toString())
    }
}
