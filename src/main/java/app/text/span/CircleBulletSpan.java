/*
 * Draws a list bullet in the leading margin, once per item, on the first line of the span. It
 * reserves the theme's block margin and copies the line's paint into a reused fillPaint with the
 * list item style. The bullet is sized from the text height, centred horizontally in the margin,
 * and centred vertically on the middle of the font around the baseline. bulletType chooses a
 * filled circle, an outlined circle or a filled square.
 */
package app.text.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.Layout;
import android.text.style.LeadingMarginSpan;

import io.noties.markwon.core.MarkwonTheme;

import app.text.util.SpanUtils;

public class CircleBulletSpan implements LeadingMarginSpan {
    private static final boolean DEBUG = false;
    private final int bulletType;
    private final Paint fillPaint;
    private final RectF ovalBounds;
    private final Rect rectBounds;
    private MarkwonTheme style;

    public CircleBulletSpan(MarkwonTheme style, int bulletType) {
        this.fillPaint = SpanFactory.newPaint();
        this.ovalBounds = SpanFactory.newRectF();
        this.rectBounds = SpanFactory.newRect();
        this.style = style;
        this.bulletType = bulletType;
    }

    public int getLeadingMargin(boolean first) {
        return style.getBlockMargin();
    }

    @Override
    public void drawLeadingMargin(Canvas c, Paint p, int x, int dir, int top, int baseline, int bottom, CharSequence text, int start, int end, boolean first, Layout l) {
        // Only the first line of a paragraph that begins at this span's start gets a bullet, so
        // wrapped lines are left bare.
        if (!first) return;
        if (!SpanUtils.isSpanStartAt(start, text, this)) return;

        // fillPaint is reused across calls; copying p first resets any style left by the previous
        // draw.
        fillPaint.set(p);
        style.applyListItemStyle(fillPaint);

        int saveCount = c.save();
        try {
            int leadingMargin = style.getBlockMargin();
            // Text height rounded to the nearest pixel: descent 5 and ascent -15 give 20.5, so 20.
            int margin = (int) (fillPaint.descent() - fillPaint.ascent() + 0.5f);
            int bulletWidth = style.getBulletWidth(margin);

            // Centres the bullet in the margin: a margin of 48 and a bullet of 8 leave 20 on each
            // side.
            int bulletSideMargin = (leadingMargin - bulletWidth) / 2;
            int left, right;
            if (DEBUG) {
                int lineWidth = l.getWidth() - leadingMargin * bulletType;
                int indent = dir < 0 ? (x - lineWidth) : (leadingMargin * bulletType - x);
                left = x + bulletSideMargin * dir;
                right = left + bulletWidth * dir;
                int lt = Math.min(left, right);
                int rb = Math.max(left, right);
                left = lt + indent * dir;
                right = rb + indent * dir;
            } else {
                // In left-to-right text x is the margin's left edge; in right-to-left text it is
                // the right edge, so the margin starts at x minus leadingMargin. With the numbers
                // above, x 0 gives left 20 and right 28, and right-to-left with x 500 gives left
                // 472 and right 480.
                left = (dir > 0 ? x : x - leadingMargin) + bulletSideMargin;
                right = left + bulletWidth;
            }
            // Half the sum of descent and ascent is negative, so the centre lies above the
            // baseline, at the middle of the font's height.
            int centerY = baseline + (int) ((fillPaint.descent() + fillPaint.ascent()) / 2.0f + 0.5f);
            int top2 = centerY - bulletWidth / 2;
            int bottom2 = top2 + bulletWidth;
            // Types 0 and 1 draw a filled or outlined circle, any other type a filled square.
            if (bulletType == 0 || bulletType == 1) {
                ovalBounds.set(left, top2, right, bottom2);
                fillPaint.setStyle(bulletType == 0 ? Paint.Style.FILL : Paint.Style.STROKE);
                c.drawOval(ovalBounds, fillPaint);
            } else {
                rectBounds.set(left, top2, right, bottom2);
                fillPaint.setStyle(Paint.Style.FILL);
                c.drawRect(rectBounds, fillPaint);
            }
        } finally {
            // restoreToCount returns the canvas to its saved state even if a drawing call throws.
            c.restoreToCount(saveCount);
        }
    }
}
