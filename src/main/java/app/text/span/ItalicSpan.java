/*
 * Slants text with a skew of -0.25 in both the measure and draw passes, so layout width matches
 * the slanted glyphs as drawn.
 */
package app.text.span;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public class ItalicSpan extends MetricAffectingSpan {
    @Override
    public void updateMeasureState(TextPaint ds) {
        ds.setTextSkewX(-0.25f);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setTextSkewX(-0.25f);
    }
}
