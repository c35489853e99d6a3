/*
 * Reads text lines from an InputStream through one reusable byte buffer, splitting on '\n' and
 * dropping a '\r' just before it. fill reloads the buffer and resets the window, readLine scans it
 * and gathers lines that cross a refill, and both readLine and close lock on the wrapped stream,
 * where a null buffer marks the reader closed.
 */
package linereader;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

class LineReader implements Closeable {
    private final Charset charset;
    private final InputStream inputStream;
    private byte[] buffer;
    /**
     * pos is the next unread byte and end the number of valid bytes; both start at zero, so the
     * first readLine calls fill.
     */
    private int pos;
    private int end;

    public LineReader(InputStream inputStream, Charset charset) {
        this(inputStream, 8192, charset);
    }

    /**
     * A null stream or charset throws NullPointerException, and only a charset equal to
     * Charsets.SUPPORTED is accepted.
     */
    public LineReader(InputStream inputStream, int capacity, Charset charset) {
        if (inputStream == null || charset == null) {
            throw null;
        } else if (capacity < 0) {
            throw new IllegalArgumentException("capacity <= 0");
        } else if (!charset.equals(Charsets.SUPPORTED)) {
            throw new IllegalArgumentException("Unsupported encoding");
        } else {
            this.inputStream = inputStream;
            this.charset = charset;
            this.buffer = new byte[capacity];
        }
    }

    /**
     * At end of stream this throws EOFException and leaves pos and end unchanged.
     */
    private void fill() throws IOException {
        int result = this.inputStream.read(this.buffer, 0, this.buffer.length);
        if (result == -1) {
            throw new EOFException();
        } else {
            this.pos = 0;
            this.end = result;
        }
    }

    /**
     * fill never stores -1, so this is true only after readLine set end to -1 and the following
     * fill threw.
     */
    public boolean isEof() {
        return this.end == -1;
    }

    @Override
    public void close() throws IOException {
        synchronized(this.inputStream) {
            if (this.buffer != null) {
                this.buffer = null;
                this.inputStream.close();
            }

        }
    }

    public String readLine() throws IOException {
        synchronized(this.inputStream) {
            byte[] buffer;
            if (this.buffer == null) {
                throw new IOException("LineReader is closed");
            } else {
                if (this.pos >= this.end) {
                    this.fill();
                }

                int i;
                int j;
                for(i = this.pos; i != this.end; ++i) {
                    byte[] bytes = this.buffer;
                    if (bytes[i] == '\n') {
                        // A '\r' is stripped only if it lies inside this line; bytes "ab\r\n" from
                        // pos 0 give i=3, j=2 and "ab".
                        j = this.pos < i && bytes[i - 1] == '\r' ? i - 1 : i;
                        String res = new String(bytes, this.pos, j - this.pos, this.charset.name());
                        this.pos = i + 1;
                        return res;
                    }
                }

                // The line crosses the buffer end, so the remainder is gathered across refills,
                // starting with 80 bytes of headroom.
                ByteArrayOutputStream out = new ByteArrayOutputStream(this.end - this.pos + 80) {
                    @Override
                    public String toString() {
                        // Drop a trailing '\r' so CRLF line endings are handled
                        int length = this.count > 0 && this.buf[this.count - 1] == '\r' ? this.count - 1 : this.count;

                        try {
                            return new String(this.buf, 0, length, charset.name());
                        } catch (UnsupportedEncodingException e) {
                            throw new AssertionError(e);
                        }
                    }
                };

                while(true) {
                    buffer = this.buffer;
                    out.write(buffer, this.pos, this.end - this.pos);
                    // Marks the window spent so that if fill throws EOFException, isEof reports
                    // true.
                    this.end = -1;
                    this.fill();

                    for(i = this.pos; i != this.end; ++i) {
                        buffer = this.buffer;
                        if (buffer[i] == '\n') {
                            // A '\r' left at the end of the earlier buffer is removed by toString
                            // above.
                            if (this.pos < i) {
                                out.write(buffer, this.pos, i - this.pos);
                            }

                            this.pos = i + 1;
                            return out.toString();
                        }
                    }
                }
            }
        }
    }
}
