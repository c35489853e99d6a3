/*
 * Draws a horizontal bar across the full line width, centred between the line's top and bottom, on
 * every line of the span, using the theme's thematic break paint. It takes no leading margin, so
 * text position is unchanged.
 */
package app.text.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.style.LeadingMarginSpan;

import io.noties.markwon.core.MarkwonTheme;

public class StrikeThroughSpan implements LeadingMarginSpan  {
    private final MarkwonTheme style;
    private final Rect bounds;
    private final Paint strikePaint;

    public StrikeThroughSpan(MarkwonTheme style) {
        this.bounds = SpanFactory.newRect();
        this.strikePaint = SpanFactory.newPaint();
        this.style = style;
    }

    public int getLeadingMargin(boolean first) {
        return 0;
    }

    @Override
    public void drawLeadingMargin(Canvas c, Paint p, int x, int dir, int top, int baseline, int bottom, CharSequence text, int start, int end, boolean first, Layout layout) {
        int centerY = top + (bottom - top) / 2;
        strikePaint.set(p);
        style.applyThematicBreakStyle(strikePaint);

        // Half the stroke width, rounded twice: a stroke of 3 gives 3, then 1.5 rounds to 2, so
        // the bar is 4 pixels tall. A stroke under 0.5 gives 0 and an empty rectangle.
        int delta = (int) ((int) (strikePaint.getStrokeWidth() + 0.5f) / 2.0f + 0.5f);
        int left = dir > 0 ? x : x - c.getWidth();
        int right = dir > 0 ? c.getWidth() : x;
        bounds.set(left, centerY - delta, right, centerY + delta);
        c.drawRect(bounds, strikePaint);
    }
}
