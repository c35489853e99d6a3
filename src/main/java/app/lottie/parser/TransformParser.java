/*
 * Reads a transform object into a t8.n_2 and then replaces values that match their defaults with
 * null. Keys are matched by their index in TRANSFORM_KEYS. The anchor is a nested object read
 * through KEYFRAME_KEYS, the position comes from ShapeDataParser.parseSplitPosition, and the other
 * values come from AnimatableValueParser. The default checks run only after the whole object has
 * been read.
 */
package app.lottie.parser;

import android.graphics.PointF;

import java.io.EOFException;

public class TransformParser {
    private static final y8.c_2.a_2 TRANSFORM_KEYS =
            y8.c_2.a_2.a("a", "p", "s", "rz", "r", "o", "so", "eo", "sk", "sa");
    private static final y8.c_2.a_2 KEYFRAME_KEYS = y8.c_2.a_2.a("k");

    private static boolean isDefaultPath(t8.e_2 anchorPoint) {
        return anchorPoint == null || anchorPoint.d() && anchorPoint.b().get(0).b.equals(0f, 0f);
    }

    /**
     * A t8.i_2 built from separate x and y floats is never treated as default; only a null value,
     * or one whose d() is true and whose first element is (0, 0), counts as default.
     */
    private static boolean isDefaultPosition(t8.o_2<PointF, PointF> position) {
        return position == null || !(position instanceof t8.i_2)
                && position.d() && position.b().get(0).b.equals(0f, 0f);
    }

    /**
     * isDefaultFloatValue, isDefaultRotation and isDefaultOpacity share one test, null or d() true
     * with a first value of 0f, so swapping which one is applied below changes nothing.
     */
    private static boolean isDefaultFloatValue(t8.b_2 animatableFloatValue) {
        return animatableFloatValue == null || animatableFloatValue.d() && animatableFloatValue.b().get(0).b == 0f;
    }

    /**
     * Scale defaults are compared against (1, 1) through a(1f, 1f), not against zero.
     */
    private static boolean isDefaultScale(t8.g_2 scale) {
        return scale == null || scale.d() && scale.b().get(0).b.a(1f, 1f);
    }

    private static boolean isDefaultRotation(t8.b_2 rotation) {
        return rotation == null || rotation.d() && rotation.b().get(0).b == 0f;
    }

    private static boolean isDefaultOpacity(t8.b_2 opacity) {
        return opacity == null || opacity.d() && opacity.b().get(0).b == 0f;
    }

    public static t8.n_2 parseTransform(y8.c_2 reader, l8.i_2 composition) throws EOFException {
        t8.e_2 anchorPoint = null;
        t8.o_2<PointF, PointF> position = null;
        t8.g_2 scale = null;
        t8.b_2 rotation = null;
        t8.d_2 opacity = null;
        t8.b_2 startOpacity = null;
        t8.b_2 endOpacity = null;
        t8.b_2 skew = null;
        t8.b_2 skewAngle = null;

        // When the current token is BEGIN_OBJECT, this method calls e() itself and h() at the end;
        // otherwise it reads keys from where the reader stands and makes neither call.
        boolean hasPosition = reader.C() == y8.c_2.b_2.BEGIN_OBJECT;
        if (hasPosition) {
            reader.e();
        }
        while (reader.j()) {
            switch (reader.K(TRANSFORM_KEYS)) {
                case 0:
                    reader.e();
                    while (reader.j()) {
                        switch (reader.K(KEYFRAME_KEYS)) {
                            case 0:
                                anchorPoint = ShapeDataParser.parseKeyframes(reader, composition);
                                break;
                            default:
                                reader.O();
                                reader.P();
                        }
                    }
                    reader.h();
                    break;
                case 1:
                    position = ShapeDataParser.parseSplitPosition(reader, composition);
                    break;
                case 2:
                    scale = AnimatableValueParser.parseScale(reader, composition);
                    break;
                case 3:
                    composition.a("Lottie doesn't support 3D layers.");
                    // "rz" is read as the plain rotation
                case 4:
                    // Both "rz" and "r" write this field, so whichever appears later in the object
                    // wins.
                    rotation = AnimatableValueParser.parseFloat(reader, composition, false);
                    // An empty list gets a keyframe built from zeros and composition.f(), and a
                    // first element whose b is null is replaced by the same kind of keyframe. As a
                    // result, get(0).b is never null when isDefaultFloatValue compares it with 0f
                    // below.
                    if (rotation.b().isEmpty()) {
                        rotation.b().add(new a9.a_2<Float>(composition, 0f, 0f, null, 0f,
                                composition.f()));
                    } else if (rotation.b().get(0).b == null) {
                        rotation.b().set(0,
                                new a9.a_2<Float>(composition, 0f, 0f, null, 0f, composition.f()));
                    }
                    break;
                case 5:
                    opacity = AnimatableValueParser.parseInteger(reader, composition);
                    break;
                case 6:
                    startOpacity = AnimatableValueParser.parseFloat(reader, composition, false);
                    break;
                case 7:
                    endOpacity = AnimatableValueParser.parseFloat(reader, composition, false);
                    break;
                case 8:
                    skew = AnimatableValueParser.parseFloat(reader, composition, false);
                    break;
                case 9:
                    skewAngle = AnimatableValueParser.parseFloat(reader, composition, false);
                    break;
                default:
                    reader.O();
                    reader.P();
            }
        }
        if (hasPosition) {
            reader.h();
        }
        // Opacity, startOpacity and endOpacity are never cleared here. For example, a rotation
        // whose d() is true and whose first b is 0f becomes null, while one with 45f is kept.
        anchorPoint = isDefaultPath(anchorPoint) ? null : anchorPoint;
        position = isDefaultPosition(position) ? null : position;
        scale = isDefaultScale(scale) ? null : scale;
        rotation = isDefaultFloatValue(rotation) ? null : rotation;
        skew = isDefaultOpacity(skew) ? null : skew;
        skewAngle = isDefaultRotation(skewAngle) ? null : skewAngle;
        return new t8.n_2(anchorPoint, position, scale, rotation, opacity, startOpacity,
                endOpacity, skew, skewAngle);
    }

}
