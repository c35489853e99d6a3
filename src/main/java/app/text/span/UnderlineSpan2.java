/*
 * Styles heading text by the level in underlineType for both the measure and draw passes, and for
 * some levels draws a rule under the heading. The rule appears only on the line where the span
 * ends, spans the full line width, and takes its thickness from the theme's heading break stroke
 * width. The span adds no leading margin.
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

import app.text.util.SpanUtils;

public class UnderlineSpan2 extends MetricAffectingSpan implements LeadingMarginSpan {
    private final MarkwonTheme style;
    private final int underlineType;
    private final Rect bounds;
    private final Paint underlinePaint;

    public UnderlineSpan2(MarkwonTheme style, int underlineType) {
        this.bounds = SpanFactory.newRect();
        this.underlinePaint = SpanFactory.newPaint();
        this.style = style;
        this.underlineType = underlineType;
    }

    public int getLeadingMargin(boolean first) {
        return 0;
    }

    @Override
    public void drawLeadingMargin(Canvas c, Paint p, int x, int dir, int top, int baseline, int bottom, CharSequence text, int start, int end, boolean first, Layout layout) {
        // Only types 1 and 2 get a line under the last line of the span.
        if (underlineType != 1 && underlineType != 2)
            return;

        // isSpanEndAt limits the rule to the line that ends where the span ends, so a heading
        // wrapped over several lines is underlined once, below its last line.
        if (!SpanUtils.isSpanEndAt(end, text, this)) return;

        underlinePaint.set(p);
        style.applyHeadingBreakStyle(underlinePaint);
        float sw = underlinePaint.getStrokeWidth();
        // A stroke width of zero or less means no rule is drawn.
        if (sw > 0) {
            // Rounds the rule's top: bottom 100 and a stroke of 2.4 give 98.1, so 98, making a
            // rule 2 pixels tall that reaches the line bottom.
            int lineTop = (int) (bottom - sw + 0.5f);
            int left = dir > 0 ? x : x - c.getWidth();
            int right = dir > 0 ? c.getWidth() : x;
            bounds.set(left, lineTop, right, bottom);
            c.drawRect(bounds, underlinePaint);
        }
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
        // underlineType is also passed as the heading level, so one value picks both the text
        // style and whether a rule appears.
        style.applyHeadingTextStyle(paint, underlineType);
    }
}
