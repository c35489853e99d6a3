/*
 * Reads a version header from a stream and checks it against CURRENT; callers test isCompatible
 * before parsing what follows.
 */
package app.proto

import java.io.DataInputStream
import java.io.InputStream
import resources2.BinaryVersion

class MetadataVersion(vararg numbers: Int) : BinaryVersion(*numbers) {
    val isCompatible: Boolean
        get() = isCompatibleTo(CURRENT)

    companion object {
        @JvmField
        val CURRENT = MetadataVersion(1, 0, 7)

        @JvmField
        val EMPTY = MetadataVersion()

        // The header is a count followed by that many version components.
        fun read(stream: InputStream): MetadataVersion {
            val data = DataInputStream(stream)
            // Header 3, 1, 0, 7 gives version 1.0.7; a count of zero or less reads no components.
            val versionArray = (1..data.readInt()).map { data.readInt() }
            return MetadataVersion(*versionArray.toIntArray())
        }
    }
}
