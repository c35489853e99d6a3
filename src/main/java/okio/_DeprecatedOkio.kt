/*
 * Forwards each call unchanged to the matching Okio extension or top-level function, giving
 * callers an object-style entry point; the object holds no state, so calls may come in any order.
 */
package okio

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.Socket
import java.nio.file.OpenOption
import java.nio.file.Path

/**
 * Delegates to the extension and top-level functions in [Okio].
 */
@Deprecated(message = "moved to extension functions")
object _DeprecatedOkio {
  @Deprecated(message = "moved to extension function")
  @Throws(FileNotFoundException::class)
  fun appendingSink(file: File): Sink = file.appendingSink()

  /**
   * Returns a sink that discards every byte written to it.
   */
  @Deprecated(message = "moved to top-level function")
  fun blackhole(): Sink = blackholeSink()

  @Deprecated(message = "moved to extension function")
  fun buffer(sink: Sink): BufferedSink = sink.buffer()

  @Deprecated(message = "moved to extension function")
  fun sink(file: File): Sink = file.sink()

  @Deprecated(message = "moved to extension function")
  fun source(file: File): Source = file.source()

  @Deprecated(message = "moved to extension function")
  fun buffer(source: Source): BufferedSource = source.buffer()

  @Deprecated(message = "moved to extension function")
  fun sink(outputStream: OutputStream): Sink = outputStream.sink()

  @Deprecated(message = "moved to extension function")
  fun source(inputStream: InputStream): Source = inputStream.source()

  /**
   * The spread operator passes the caller's OpenOption array through as separate varargs, so
   * passing none leaves the choice of defaults to the extension.
   */
  @Deprecated(message = "moved to extension function")
  @Throws(IOException::class)
  fun sink(
    path: Path,
    vararg options: OpenOption,
  ): Sink = path.sink(*options)

  @Deprecated(message = "moved to extension function")
  @Throws(IOException::class)
  fun source(
    path: Path,
    vararg options: OpenOption,
  ): Source = path.source(*options)

  @Deprecated(message = "moved to extension function")
  @Throws(IOException::class)
  fun sink(socket: Socket): Sink = socket.sink()

  @Deprecated(message = "moved to extension function")
  @Throws(IOException::class)
  fun source(socket: Socket): Source = socket.source()
}
