/*
 * Builds a u8.k_2 star shape from the reader by switching on the index K() returns for STAR_KEYS,
 * so each key's place in that list is its case number. Values are parsed through
 * AnimatableValueParser and ShapeDataParser. A key that never appears stays null, and a key index
 * with no case gets O() and then P().
 */
package app.lottie.parser;

import android.graphics.PointF;

import java.io.EOFException;

class StarShapeParser {
    private static final y8.c_2.a_2 STAR_KEYS =
            y8.c_2.a_2.a(
                    "nm", "sy", "pt", "p", "r", "or", "os", "ir", "is", "hd", "d");

    static u8.k_2 parseStar(y8.c_2 reader, l8.i_2 composition, int cmd)
            throws EOFException {
        String name = null;
        u8.k_2.a_2 starShapeType = null;
        t8.b_2 points = null;
        t8.o_2<PointF, PointF> position = null;
        t8.b_2 rotation = null;
        t8.b_2 innerRadius = null;
        t8.b_2 outerRadius = null;
        t8.b_2 innerRoundedness = null;
        t8.b_2 outerRoundedness = null;

        boolean hidden = false;
        // The cmd argument sets the starting direction, with cmd 3 setting isReversed. A "d" key
        // read later replaces it, so cmd 3 combined with a "d" holding 1 ends as false.
        boolean isReversed = cmd == 3;
        while (reader.j()) {
            switch (reader.K(STAR_KEYS)) {
                case 0:
                    name = reader.v();
                    break;
                case 1:
                    starShapeType = u8.k_2.a_2.b(reader.s());
                    break;
                case 2:
                    // Points, rotation and both roundedness values call parseFloat with false as a
                    // third argument, while the two radii use the two-argument form.
                    points = AnimatableValueParser.parseFloat(reader, composition, false);
                    break;
                case 3:
                    position = ShapeDataParser.parseSplitPosition(reader, composition);
                    break;
                case 4:
                    rotation = AnimatableValueParser.parseFloat(reader, composition, false);
                    break;
                case 5:
                    outerRadius = AnimatableValueParser.parseFloat(reader, composition);
                    break;
                case 6:
                    outerRoundedness = AnimatableValueParser.parseFloat(reader, composition, false);
                    break;
                case 7:
                    innerRadius = AnimatableValueParser.parseFloat(reader, composition);
                    break;
                case 8:
                    innerRoundedness = AnimatableValueParser.parseFloat(reader, composition, false);
                    break;
                case 9:
                    hidden = reader.n();
                    break;
                case 10:
                    isReversed = reader.s() == 3;
                    break;
                default:
                    reader.O();
                    reader.P();
            }
        }

        // The argument order differs from the key order: innerRadius comes before outerRadius
        // here, although "or" precedes "ir" in STAR_KEYS.
        return new u8.k_2(
                name,
                starShapeType,
                points,
                position,
                rotation,
                innerRadius,
                outerRadius,
                innerRoundedness,
                outerRoundedness,
                hidden,
                isReversed);
    }
}
