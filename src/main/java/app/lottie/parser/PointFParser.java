/*
 * Turns the reader's next value into a PointF scaled by dpScale, through one shared INSTANCE.
 * Array and object tokens are handed to KeyframeParser.parseValue, a NUMBER token is read here,
 * and any other token ends in an IllegalArgumentException that names the token.
 */
package app.lottie.parser;

import android.graphics.PointF;

import java.io.EOFException;

public class PointFParser implements ValueParser<PointF> {
    public static final PointFParser INSTANCE = new PointFParser();

    private PointFParser() {
    }

    @Override
    public PointF parse(y8.c_2 reader, float dpScale) throws EOFException {
        y8.c_2.b_2 token = reader.C();

        if (token == y8.c_2.b_2.BEGIN_ARRAY) {
            return KeyframeParser.parseValue(reader, dpScale);
        }
        if (token == y8.c_2.b_2.BEGIN_OBJECT) {
            return KeyframeParser.parseValue(reader, dpScale);
        }
        // With r() giving 3 and then 4 and a dpScale of 2, the point is (6, 8); P() then runs for
        // as long as j() is true.
        if (token == y8.c_2.b_2.NUMBER) {
            PointF point =
                    new PointF(
                            (float) reader.r() * dpScale, (float) reader.r() * dpScale);

            while (reader.j()) {
                reader.P();
            }

            return point;
        }

        throw new IllegalArgumentException("Cannot convert json to point. Next token is " + token);
    }
}
