/*
 * Hashes a string and wraps the hex digest in fixed text. The input is encoded with charset
 * xm0.d_2.b and digested by a MessageDigest whose algorithm name is decoded from a byte array.
 * HexUtils.toHex turns the digest into hex. The result is a decoded prefix, the hex and a decoded
 * suffix, joined in that order. Each decoded piece comes from the loop used across the package:
 * ByteCodec.decodeStep at the current index, then the next skip from a fixed list until the skips
 * run out.
 */
package ru.fp.sdk.corext;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

public abstract class HashUtils {
    public static String hashString(String input) {
        try {
            // A null input fails here with NullPointerException, which leaves through rethrow like
            // every other failure in this method.
            byte[] inputBytes = input.getBytes(xm0.d_2.b);
            byte[] digestBytes = { 83, 104, -116, -12, 72, -115, -123, -41, 65, 104, -77, -121, -106, 45, -20, -26, 10,
                    68, 50, 116, -87, 53, 96, -122, 54, 82, -35, 55 };
            List digestSkips = kotlin.collections.u_2.r(new Integer[] { 3, 3, 4, 4, 2, 2, 3 });
            ArrayList<Byte> digestList = new ArrayList<>();
            int digestIndex = 0;
            int digestListIndex = 0;
            while (digestIndex < 28) {
                digestIndex = ByteCodec.decodeStep(digestBytes[digestIndex], digestList, digestIndex, 1);
                if (digestListIndex < digestSkips.size()) {
                    digestIndex += ((Number) digestSkips.get(digestListIndex)).intValue();
                    digestListIndex++;
                }
            }
            // If the platform does not support the decoded algorithm name,
            // NoSuchAlgorithmException is raised. It is a checked exception, and rethrow passes it
            // on without this method declaring it.
            MessageDigest digest = MessageDigest.getInstance(
                    new String(kotlin.collections.u_2.r1(digestList), xm0.d_2.b));
            // No salt or shared state is involved, so equal inputs always give equal outputs.
            String hex = HexUtils.toHex(digest.digest(inputBytes));
            StringBuilder stringBuilder = new StringBuilder();
            byte[] prefixBytes = { 102, 84, 108, -28, -101, 112, 31, 125, 115, 35, 73, 80, 56, 100, 94, 102, 127, 57,
                    107, 66, -90, 45, 84, 112, -100, 127 };
            List prefixSkips = kotlin.collections.u_2.r(new Integer[] { 4, 2, 4, 4, 2, 4 });
            ArrayList<Byte> prefixList = new ArrayList<>();
            int prefixIndex = 0;
            int prefixListIndex = 0;
            while (prefixIndex < 26) {
                prefixIndex = ByteCodec.decodeStep(prefixBytes[prefixIndex], prefixList, prefixIndex, 1);
                if (prefixListIndex < prefixSkips.size()) {
                    prefixIndex += ((Number) prefixSkips.get(prefixListIndex)).intValue();
                    prefixListIndex++;
                }
            }
            stringBuilder.append(new String(kotlin.collections.u_2.r1(prefixList), xm0.d_2.b));
            stringBuilder.append(hex);
            byte[] suffixBytes = { 46, 83, -76, -66, 122, 100, 4, -21, 97, -84, 98, 69, -81 };
            List suffixSkips = kotlin.collections.u_2.r(new Integer[] { 4, 4, 2 });
            ArrayList<Byte> suffixList = new ArrayList<>();
            int suffixIndex = 0;
            int suffixListIndex = 0;
            while (suffixIndex < 13) {
                suffixIndex = ByteCodec.decodeStep(suffixBytes[suffixIndex], suffixList, suffixIndex, 1);
                if (suffixListIndex < suffixSkips.size()) {
                    suffixIndex += ((Number) suffixSkips.get(suffixListIndex)).intValue();
                    suffixListIndex++;
                }
            }
            stringBuilder.append(new String(kotlin.collections.u_2.r1(suffixList), xm0.d_2.b));
            return stringBuilder.toString();
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
