/*
 * Turns on fake bold in both the measure and draw passes, so text is measured with the same extra
 * width it is drawn with.
 */
package app.text.span;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public class BoldSpan extends MetricAffectingSpan {
    @Override
    public void updateMeasureState(TextPaint ds) {
        ds.setFakeBoldText(true);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setFakeBoldText(true);
    }
}
