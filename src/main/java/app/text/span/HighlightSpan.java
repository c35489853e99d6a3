/*
 * Marks a code block: the text uses the theme's code block style in both the measure and draw
 * passes, and every line of the span gets a filled background. The leading margin comes from the
 * theme's code block margin.
 */
package app.text.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.TextPaint;
import android.text.style.LeadingMarginSpan;
import android.text.style.MetricAffectingSpan;

import io.noties.markwon.core.MarkwonTheme;

public class HighlightSpan extends MetricAffectingSpan implements LeadingMarginSpan {
    private final MarkwonTheme style;
    private final Rect bounds;
    private final Paint highlightPaint;

    public HighlightSpan(MarkwonTheme style) {
        this.style = style;
        this.bounds = SpanFactory.newRect();
        this.highlightPaint = SpanFactory.newPaint();
    }

    @Override
    public int getLeadingMargin(boolean first) {
        return style.getCodeBlockMargin();
    }

    @Override
    public void drawLeadingMargin(Canvas c, Paint p, int x, int dir, int top, int baseline, int bottom, CharSequence text, int start, int end, boolean first, Layout layout) {
        highlightPaint.setStyle(Paint.Style.FILL);
        // The colour is read from the theme for each line, with p as input.
        highlightPaint.setColor(style.getCodeBlockBackgroundColor(p));

        // The rectangle runs from x to the canvas's right edge for left-to-right text, or from x
        // minus the canvas width up to x otherwise, and covers the line from top to bottom.
        // Drawing is not limited to the first line, so adjacent lines join into one block.
        int left = dir > 0 ? x : x - c.getWidth();
        int right = dir > 0 ? c.getWidth() : x;
        bounds.set(left, top, right, bottom);
        c.drawRect(bounds, highlightPaint);
    }

    @Override
    public void updateMeasureState(TextPaint ds) {
        applyStyle(ds);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        applyStyle(ds);
    }

    private void applyStyle(TextPaint paint) {
        style.applyCodeBlockTextStyle(paint);
    }
}
