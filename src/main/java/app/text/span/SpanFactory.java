package app.text.span;

import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * Creates the drawing objects that each span keeps for its own use.
 */
final class SpanFactory {

    private SpanFactory() {
    }

    static Rect newRect() {
        return new Rect();
    }

    static RectF newRectF() {
        return new RectF();
    }

    static Paint newPaint() {
        return new Paint(Paint.ANTI_ALIAS_FLAG);
    }
}
