/*
 * Reads PointF keyframe lists and split positions. parseKeyframes returns a t8.e_2 built either
 * from an array of keyframes or from one plain value. parseSplitPosition reads an object whose "k"
 * entry goes through parseKeyframes, while its "x" and "y" entries become separate floats.
 */
package app.lottie.parser;

import android.graphics.PointF;

import java.io.EOFException;
import java.util.ArrayList;
import java.util.List;

public class ShapeDataParser {
    private static final y8.c_2.a_2 SHAPE_KEYS = y8.c_2.a_2.a("k", "x", "y");

    public static t8.e_2 parseKeyframes(
            y8.c_2 reader,
            l8.i_2 composition)
            throws EOFException {
        List<a9.a_2<PointF>> pointKeyframes = new ArrayList<>();
        // Array elements are parsed by ShapeContentParser between c() and f(), and fixOrder runs
        // only once the list is complete; an array with no elements gives an empty list.
        if (reader.C() == y8.c_2.b_2.BEGIN_ARRAY) {
            reader.c();

            while (reader.j()) {
                pointKeyframes.add(ShapeContentParser.parse(reader, composition));
            }
            reader.f();
            ShapeListUtils.fixOrder(pointKeyframes);
        } else {
            // Any other token gives a one-element list from KeyframeParser.parseValue, with
            // z8.n_2.e() in the place where PointFParser passes dpScale.
            pointKeyframes.add(new a9.a_2<>(KeyframeParser.parseValue(reader, z8.n_2.e())));
        }

        return new t8.e_2(pointKeyframes);
    }

    static t8.o_2<PointF, PointF> parseSplitPosition(
            y8.c_2 reader, l8.i_2 composition)
            throws EOFException {
        t8.e_2 pathAnimation = null;
        t8.b_2 xAnimation = null;
        t8.b_2 yAnimation = null;

        boolean hasExpressions = false;

        reader.e();
        while (reader.C() != y8.c_2.b_2.END_OBJECT) {
            switch (reader.K(SHAPE_KEYS)) {
                case 0:
                    pathAnimation = parseKeyframes(reader, composition);
                    break;
                case 1:
                    // A STRING under "x" or "y" is passed over with P(), which leaves that axis
                    // null and sets the flag that is reported after the loop.
                    if (reader.C() == y8.c_2.b_2.STRING) {
                        reader.P();
                        hasExpressions = true;
                    } else {
                        xAnimation = AnimatableValueParser.parseFloat(reader, composition);
                    }
                    break;
                case 2:
                    if (reader.C() == y8.c_2.b_2.STRING) {
                        reader.P();
                        hasExpressions = true;
                    } else {
                        yAnimation = AnimatableValueParser.parseFloat(reader, composition);
                    }
                    break;
                default:
                    reader.O();
                    reader.P();
            }
        }
        reader.h();

        if (hasExpressions) {
            composition.a("Lottie doesn't support expressions.");
        }

        // When "k" was present, its path is returned and any "x" or "y" floats are dropped;
        // otherwise both floats go into a t8.i_2, and either of them may be null.
        if (pathAnimation != null) {
            return pathAnimation;
        }

        return new t8.i_2(xAnimation, yAnimation);
    }

}
