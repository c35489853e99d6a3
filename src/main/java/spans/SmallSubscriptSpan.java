package spans;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public class SmallSubscriptSpan extends MetricAffectingSpan {

    // Shrinks the text and moves the baseline down by half the ascent.
    private void applyScriptStyle(TextPaint textPaint) {
        // The size is cut before ascent() is read below, so the shift uses the smaller size. For
        // example, 16 becomes 12.
        textPaint.setTextSize(textPaint.getTextSize() * 0.75f);
        // ascent() is negative, so subtracting half of it lowers the text. An ascent of -11 gives
        // (int) -5.5 = -5, which is a shift of +5.
        textPaint.baselineShift -= (int) (textPaint.ascent() / 2F);
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        applyScriptStyle(tp);
    }

    @Override
    public void updateMeasureState(TextPaint tp) {
        // Measure and draw must apply the same change, or the measured size will not match what is
        // drawn.
        applyScriptStyle(tp);
    }
}
