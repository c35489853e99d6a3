/*
 * Closeable content that can copy itself into a buffered sink or onto a file path.
 */
package net.sydalor

import java.io.Closeable
import okio.BufferedSink
import okio.FileSystem
import okio.Path

interface SourceWriter : Closeable {
    suspend fun writeAll(sink: BufferedSink)
    suspend fun writeTo(
        fileSystem: FileSystem,
        path: Path,
    )
}
