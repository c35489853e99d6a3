/*
 * Wraps a Sink so that IOExceptions from write, flush and close go to onException instead of being
 * thrown. After the first failure, writes discard their bytes, while flush and close still reach
 * the delegate.
 */
package app.diskcache

import java.io.IOException
import okio.Buffer
import okio.Sink
import okio.Timeout

class FaultHidingSink(
    private val delegate: Sink,
    private val onException: (IOException) -> Unit,
) : Sink {
    private var failed = false

    override fun write(source: Buffer, byteCount: Long) {
        if (failed) {
            // Skipping still consumes byteCount bytes from source, so the caller's buffer drains
            // as if the write had succeeded.
            source.skip(byteCount)
            return
        }
        try {
            delegate.write(source, byteCount)
        } catch (e: IOException) {
            // Set before the callback, so writes made from inside onException are already
            // discarded.
            failed = true
            onException(e)
        }
    }

    override fun flush() {
        try {
            delegate.flush()
        } catch (e: IOException) {
            failed = true
            onException(e)
        }
    }

    override fun timeout() = delegate.timeout()

    override fun close() {
        try {
            delegate.close()
        } catch (e: IOException) {
            failed = true
            onException(e)
        }
    }
}
