/*
 * Assembles a text message in one StringBuilder: two decoded fixed segments paired with the value
 * and then the label, an optional decoded trailer, and finally whatever the supplied callback
 * appends. The build$default entry point turns bit flags into the trailer switch and a default
 * callback.
 */
package ru.fp.sdk.corext;

import java.util.ArrayList;
import java.util.List;

import function.Function1;
import kotlin.collections.u_2;
import text.CharsetHolder;
import text.TextAppender;

public abstract class MessageBuilder {

    /**
     * Bit 4 set turns the trailer on; bit 8 set replaces additionalLines with
     * DefaultLineAppender.INSTANCE. mask=12 gives trailer plus default appender; mask=0 gives no
     * trailer and the caller's callback.
     */
    public static String build$default(String label, String value, Function1 additionalLines, int mask) {
        return build(label, value, (mask & 4) != 0, (mask & 8) != 0 ? DefaultLineAppender.INSTANCE : additionalLines);
    }

    public static String build(String label, String value, boolean appendTrailer, Function1 additionalLines) {
        StringBuilder sb = new StringBuilder();
        byte[] bytes = {83, -10, -115, 69, 76, -117, -74, 76, -48, 26, 101, 57, 69, -121, 57, -75, 67, -127, -29, 84, 79, -50, 32, 22, 40, -57, -73};
        List steps = u_2.r(new Integer[]{2, 3, 4, 3, 2, 2, 4});
        ArrayList<Byte> decoded = new ArrayList<>();
        int i = 0;
        int stepIndex = 0;
        // Takes one byte, then skips ahead by the next step in the list
        while (i < 27) {
            // The index returned by addByte plus the next step decides which byte of the table is
            // read next.
            i = ByteCodec.addByte(bytes[i], decoded, i, 1);
            if (stepIndex < steps.size()) {
                i += ((Number) steps.get(stepIndex)).intValue();
                stepIndex++;
            }
        }
        // The value section is written before the label section, so reordering these calls changes
        // the message layout.
        TextAppender.appendAll(sb, new String(u_2.r1(decoded), CharsetHolder.DEFAULT), value);
        byte[] bytes1 = {32, 127, -32, 86, 70, 108, 117, -35, 82, 27, -44, -107, 79, 99, 65, 123, 108, 77, -122, 68, -95, 32, -117, 86, 55, -56};
        List steps1 = u_2.r(new Integer[]{3, 3, 3, 4, 3, 4});
        ArrayList<Byte> decoded1 = new ArrayList<>();
        int i1 = 0;
        int stepIndex1 = 0;
        while (i1 < 26) {
            i1 = ByteCodec.addByte(bytes1[i1], decoded1, i1, 1);
            if (stepIndex1 < steps1.size()) {
                i1 += ((Number) steps1.get(stepIndex1)).intValue();
                stepIndex1++;
            }
        }
        TextAppender.appendAll(sb, new String(u_2.r1(decoded1), CharsetHolder.DEFAULT), label);
        // The trailer segment is appended only when requested and always precedes the callback's
        // output.
        if (appendTrailer) {
            byte[] bytes2 = {32, -10, 104, 87, -38, -38, -108, 120, 72, -76, -21, 69, -99, 105, 82, 35, -107, 69, 46, -126, -41, -49, 32, 15, -38, -78, 1};
            List steps2 = u_2.r(new Integer[]{2, 4, 2, 2, 2, 4, 4});
            ArrayList<Byte> decoded2 = new ArrayList<>();
            int i2 = 0;
            int stepIndex2 = 0;
            while (i2 < 27) {
                i2 = ByteCodec.addByte(bytes2[i2], decoded2, i2, 1);
                if (stepIndex2 < steps2.size()) {
                    i2 += ((Number) steps2.get(stepIndex2)).intValue();
                    stepIndex2++;
                }
            }
            sb.append(new String(u_2.r1(decoded2), CharsetHolder.DEFAULT));
        }
        // The callback runs last with the builder, so it can append after everything above; its
        // return value is ignored, and a null callback throws here.
        additionalLines.invoke(sb);
        String string = sb.toString();
        return string;
    }
}
