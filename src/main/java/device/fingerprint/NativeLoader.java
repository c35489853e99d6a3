/*
 * Runs ByteDecoder.decode on a fixed byte array once, at class initialization.
 */
package device.fingerprint;

public final class NativeLoader {
    static {
        ByteDecoder.decode(new byte[]{116, -28, -10, 89, 47, 28, 72, 78, 102, -24, -20, -66, 68, -113, -92, -92});
    }

}
