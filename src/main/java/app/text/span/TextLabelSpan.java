/*
 * Draws a text label, such as a list marker, in the leading margin on the first line where the
 * span starts. The margin is the theme's block margin or, if a label drawn earlier was wider, that
 * label's width. measuredWidth carries this width from drawLeadingMargin to getLeadingMargin, so a
 * wide label widens the margin only on a layout after its first draw.
 */
package app.text.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.style.LeadingMarginSpan;

import io.noties.markwon.core.MarkwonTheme;

import app.text.util.SpanUtils;

public class TextLabelSpan implements LeadingMarginSpan {
    private final String label;
    private final MarkwonTheme style;
    private final Paint labelPaint;
    private int measuredWidth;

    public TextLabelSpan(MarkwonTheme style, String label) {
        this.labelPaint = SpanFactory.newPaint();
        this.style = style;
        this.label = label;
    }

    @Override
    public int getLeadingMargin(boolean first) {
        // Before any draw, measuredWidth is 0 and the block margin applies. After a label of 60 is
        // drawn against a margin of 48, this returns 60.
        return Math.max(measuredWidth, style.getBlockMargin());
    }

    @Override
    public void drawLeadingMargin(Canvas c, Paint p, int x, int dir, int top, int baseline, int bottom, CharSequence text, int start, int end, boolean first, Layout layout) {
        if (!first || !SpanUtils.isSpanStartAt(start, text, this)) return;

        labelPaint.set(p);
        style.applyListItemStyle(labelPaint);
        // Label width rounded to the nearest pixel.
        int labelWidth = (int) (labelPaint.measureText(label) + 0.5f);
        int leadingMargin = style.getBlockMargin();

        // A label wider than the margin widens the margin to fit it.
        if (labelWidth > leadingMargin) {
            leadingMargin = labelWidth;
            measuredWidth = labelWidth;
        } else {
            measuredWidth = 0;
        }

        // Example with a margin of 48 and a label of 30: left-to-right draws at x+18, so the label
        // ends at x+48, the margin's inner edge; right-to-left draws at x-30.
        int l = dir > 0 ? x + leadingMargin * dir - labelWidth : x + leadingMargin * dir + (leadingMargin - labelWidth);
        c.drawText(label, l, baseline, labelPaint);
    }
}
