/*
 * Exposes a buffered source as a SourceWriter that copies its remaining bytes into a sink or a
 * file.
 */
package net.sydalor

import okio.BufferedSink
import okio.BufferedSource
import okio.FileSystem
import okio.Path
import okio.buffer
import okio.use

@JvmInline
public value class SourceResponseBody internal constructor(private val source: BufferedSource) : SourceWriter {

    public override fun close() {
        source.close()
    }

    public override suspend fun writeAll(sink: BufferedSink) {
        source.readAll(sink)
    }

    public override suspend fun writeTo(fileSystem: FileSystem, path: Path) {
        // Append is false, so an existing file is overwritten, and use closes the sink even if
        // copying throws.
        fileSystem.sink(path, false).buffer().use { sink ->
            source.readAll(sink)
        }
    }
}
