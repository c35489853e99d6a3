package app.text.span;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import styling.SpanStyle;

public class BackgroundColorSpan extends MetricAffectingSpan {
    private final SpanStyle style;

    public BackgroundColorSpan(SpanStyle style) {
        this.style = style;
    }

    @Override
    public void updateMeasureState(TextPaint ds) {
        applyStyle(ds);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        applyStyle(ds);
        // bgColor is set only for drawing, since a background does not change text metrics.
        ds.bgColor = style.backgroundColor(ds);
    }

    private void applyStyle(TextPaint paint) {
        style.applyBackground(paint);
    }
}
