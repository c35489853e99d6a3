package image.mapper

import j8.b
import j8.g0_2
import y8.m_2
import java.io.File

internal class FileMapper : Mapper<File, g0_2> {
    override fun map(data: File, options: m_2): g0_2 {
        // Only the path string is kept, paired with the "file" scheme argument.
        return b("file", path = data.path)
    }
}
