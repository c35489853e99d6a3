package image.mapper

import j8.g0_2
import j8.j
import y8.m_2

internal class StringMapper : Mapper<String, g0_2> {
    override fun map(data: String, options: m_2): g0_2 {
        return j(data)
    }
}
