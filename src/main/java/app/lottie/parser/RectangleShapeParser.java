/*
 * Builds a u8.l_2 rectangle from the reader by looping while j() is true and switching on the
 * index K() returns for RECTANGLE_KEYS. Each matched key fills one value: position is read through
 * ShapeDataParser, and size and corner radius through AnimatableValueParser. A key that never
 * appears leaves its value null, or leaves hidden false.
 */
package app.lottie.parser;

import android.graphics.PointF;

import java.io.EOFException;

class RectangleShapeParser {
    /**
     * The position of each key in this list is the case number it selects below, so reordering the
     * list changes which value each key fills.
     */
    private static final y8.c_2.a_2 RECTANGLE_KEYS =
            y8.c_2.a_2.a("nm", "p", "s", "r", "hd");

    static u8.l_2 parseRectangle(y8.c_2 reader, l8.i_2 composition)
            throws EOFException {
        String name = null;
        t8.o_2<PointF, PointF> position = null;
        t8.f_2 size = null;
        t8.b_2 cornerRadius = null;

        boolean hidden = false;
        while (reader.j()) {
            switch (reader.K(RECTANGLE_KEYS)) {
                case 0:
                    name = reader.v();
                    break;
                case 1:
                    position = ShapeDataParser.parseSplitPosition(reader, composition);
                    break;
                case 2:
                    size = AnimatableValueParser.parseSize(reader, composition);
                    break;
                case 3:
                    cornerRadius = AnimatableValueParser.parseFloat(reader, composition);
                    break;
                case 4:
                    hidden = reader.n();
                    break;
                default:
                    reader.P();
            }
        }

        return new u8.l_2(name, position, size, cornerRadius, hidden);
    }
}
