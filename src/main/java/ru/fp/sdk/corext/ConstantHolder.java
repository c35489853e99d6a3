/*
 * Builds one string constant when the class initializes: bytes are picked from a fixed array by
 * ByteCodec.decodeStep, with extra index skips from a list, and the collected bytes become a
 * String in charset xm0.d_2.b.
 */
package ru.fp.sdk.corext;

import java.util.ArrayList;
import java.util.List;

public abstract class ConstantHolder {
    public static final String CONSTANT_VALUE;

    static {
        byte[] valueBytes = { 51, 25, 9, 27, 116, 46, 7, -17, 69, -57, 48, -76, 65, 46, 24, -74, 56, 1, 84 };
        List valueSkips = kotlin.collections.u_2.r(new Integer[] { 4, 4, 2, 2, 2 });
        ArrayList<Byte> valueList = new ArrayList<>();
        int valueIndex = 0;
        int valueListIndex = 0;
        // The loop ends once the index reaches the array length of 19. After the five skips are
        // used up, the index moves only by what decodeStep returns.
        while (valueIndex < 19) {
            valueIndex = ByteCodec.decodeStep(valueBytes[valueIndex], valueList, valueIndex, 1);
            if (valueListIndex < valueSkips.size()) {
                valueIndex += ((Number) valueSkips.get(valueListIndex)).intValue();
                valueListIndex++;
            }
        }
        CONSTANT_VALUE = new String(kotlin.collections.u_2.r1(valueList), xm0.d_2.b);
    }
}
