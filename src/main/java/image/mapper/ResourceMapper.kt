package image.mapper

import android.content.Context
import android.content.res.Resources
import j8.g0_2
import j8.j
import y8.m_2

internal class ResourceMapper : Mapper<Any, g0_2?> {

    override fun map(data: Any, options: m_2): g0_2? {
        // Any input that is not an Int fails this cast with ClassCastException.
        return mapResourceId(data as Int, options)
    }

    fun mapResourceId(data: Int, options: m_2) =
        if (data.isValidResource(options.c())) {
            j("android.resource://${options.c().packageName}/$data")
        } else {
            null
        }


    private fun Int.isValidResource(context: Context): Boolean {
        // Unknown ids throw NotFoundException, which maps to null rather than failing.
        return try {
            context.resources.getResourceEntryName(this) != null
        } catch (ignore: Resources.NotFoundException) {
            false
        }
    }

}
