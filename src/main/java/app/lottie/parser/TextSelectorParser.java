/*
 * Reads a text selector object that holds a range under "s" and a style under "a", each handled by
 * its own private method. All three methods follow the same pattern: e() first, then a loop while
 * j() that switches on K() over a key list, with O() and P() for unmatched indices, and h() after
 * the loop. Each returns a holder whose unset parts are null.
 */
package app.lottie.parser;

import java.io.EOFException;
import java.util.Collections;

public class TextSelectorParser {
    /**
     * Keys are matched per object, so "s" means the range here, the start in RANGE_KEYS and
     * nothing in STYLE_KEYS; the order of each list is its case numbering.
     */
    private static final y8.c_2.a_2 SELECTOR_KEYS = y8.c_2.a_2.a("s", "a");

    private static final y8.c_2.a_2 RANGE_KEYS = y8.c_2.a_2.a("s", "e", "o", "r");

    private static final y8.c_2.a_2 STYLE_KEYS = y8.c_2.a_2.a("fc", "sc", "sw", "t", "o");

    public static t8.k_2 parseSelector(y8.c_2 reader, l8.i_2 composition) throws EOFException {
        t8.m_2 style = null;
        t8.l_2 range = null;

        reader.e();

        while (reader.j()) {
            switch (reader.K(SELECTOR_KEYS)) {
                case 0:
                    range = parseRange(reader, composition);
                    break;
                case 1:
                    style = parseTextStyle(reader, composition);
                    break;
                default:
                    reader.O();
                    reader.P();
            }
        }
        reader.h();
        return new t8.k_2(style, range);
    }

    /**
     * Start, end and offset are read as integer animations, and the units come from a plain
     * integer read by s().
     */
    private static t8.l_2 parseRange(y8.c_2 reader, l8.i_2 composition) throws EOFException {
        t8.d_2 start = null;
        t8.d_2 end = null;
        t8.d_2 offset = null;
        u8.u_2 rangeUnits = null;

        reader.e();
        while (reader.j()) {
            switch (reader.K(RANGE_KEYS)) {
                case 0:
                    start = AnimatableValueParser.parseInteger(reader, composition);
                    break;
                case 1:
                    end = AnimatableValueParser.parseInteger(reader, composition);
                    break;
                case 2:
                    offset = AnimatableValueParser.parseInteger(reader, composition);
                    break;
                case 3:
                    int unitsInt = reader.s();
                    // 1 maps to PERCENT and 2 to INDEX; any other number, such as 0 or 3, is
                    // reported through composition.a and falls back to INDEX.
                    if (unitsInt == 1 || unitsInt == 2) {
                        rangeUnits = unitsInt == 1 ? u8.u_2.PERCENT : u8.u_2.INDEX;
                    } else {
                        composition.a("Unsupported text range units: " + unitsInt);
                        rangeUnits = u8.u_2.INDEX;
                    }
                    break;
                default:
                    reader.O();
                    reader.P();
            }
        }
        reader.h();
        // An end without a start gets a start fixed at 0
        if (start == null && end != null) {
            start = new t8.d_2(Collections.singletonList(new a9.a_2<>(0)));
        }

        // Offset and units can still be null when their keys are absent, and start stays null when
        // end is also absent.
        return new t8.l_2(start, end, offset, rangeUnits);
    }

    /**
     * Colors go through parseColor, stroke width and tracking through parseFloat, and opacity
     * through parseInteger, matching the key order fc, sc, sw, t, o.
     */
    private static t8.m_2 parseTextStyle(y8.c_2 reader, l8.i_2 composition) throws EOFException {
        t8.a_2 fillColor = null;
        t8.a_2 strokeColor = null;
        t8.b_2 strokeWidth = null;
        t8.b_2 tracking = null;
        t8.d_2 opacity = null;

        reader.e();
        while (reader.j()) {
            switch (reader.K(STYLE_KEYS)) {
                case 0:
                    fillColor = AnimatableValueParser.parseColor(reader, composition);
                    break;
                case 1:
                    strokeColor = AnimatableValueParser.parseColor(reader, composition);
                    break;
                case 2:
                    strokeWidth = AnimatableValueParser.parseFloat(reader, composition);
                    break;
                case 3:
                    tracking = AnimatableValueParser.parseFloat(reader, composition);
                    break;
                case 4:
                    opacity = AnimatableValueParser.parseInteger(reader, composition);
                    break;
                default:
                    reader.O();
                    reader.P();
            }
        }
        reader.h();
        return new t8.m_2(fillColor, strokeColor, strokeWidth, tracking, opacity);
    }
}
