/*
 * Renders inline code: applies the theme's code text style in both the measure and draw passes,
 * and adds a background colour while drawing.
 */
package app.text.span;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import io.noties.markwon.core.MarkwonTheme;

public class BackgroundColorSpan extends MetricAffectingSpan {
    private final MarkwonTheme style;

    public BackgroundColorSpan(MarkwonTheme style) {
        this.style = style;
    }

    @Override
    public void updateMeasureState(TextPaint ds) {
        applyStyle(ds);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        applyStyle(ds);
        // The background colour is set only in the draw pass because it does not change text size.
        // The text style is applied in both passes so measured and drawn widths match.
        ds.bgColor = style.getCodeBackgroundColor(ds);
    }

    private void applyStyle(TextPaint paint) {
        style.applyCodeTextStyle(paint);
    }
}
