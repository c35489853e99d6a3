/*
 * Draws a block quote bar in the leading margin of every line of the span, giving one continuous
 * bar down the quote. The theme sets both the margin width and the bar width. The bar paint is
 * copied from the line's paint and then styled by the theme.
 */
package app.text.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.style.LeadingMarginSpan;

import io.noties.markwon.core.MarkwonTheme;

public class IndentMarginSpan implements LeadingMarginSpan {
    private final MarkwonTheme style;
    private final Rect bounds;
    private final Paint indentPaint;

    public IndentMarginSpan(MarkwonTheme style) {
        this.style = style;
        this.bounds = SpanFactory.newRect();
        this.indentPaint = SpanFactory.newPaint();
    }

    @Override
    public int getLeadingMargin(boolean first) {
        return style.getBlockMargin();
    }

    @Override
    public void drawLeadingMargin(Canvas c, Paint p, int x, int dir, int top, int baseline, int bottom, CharSequence text, int start, int end, boolean first, Layout layout) {
        int indentStep = style.getBlockQuoteWidth();

        indentPaint.set(p);
        style.applyBlockQuoteStyle(indentPaint);

        // The bar spans the second indent step in the text direction.
        int step = indentStep * dir;
        // Example with a bar width of 10: left-to-right at x 0 gives offset 10 and edge 20.
        // Right-to-left at x 500 gives offset 490 and edge 480, so min and max order the pair into
        // 480 to 490 for the Rect.
        int offset = x + step;
        int edge = step + offset;
        int b1 = Math.min(offset, edge);
        int b2 = Math.max(offset, edge);

        bounds.set(b1, top, b2, bottom);
        c.drawRect(bounds, indentPaint);
    }
}
