package spans;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public class SmallSuperscriptSpan extends MetricAffectingSpan {

    // Shrinks the text and moves the baseline up by half the ascent.
    private void applyScriptStyle(TextPaint textPaint) {
        textPaint.setTextSize(textPaint.getTextSize() * 0.75f);
        // Adding half of the negative ascent lifts the text. An ascent of -11 adds -5 to
        // baselineShift.
        textPaint.baselineShift += (int) (textPaint.ascent() / 2F);
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        applyScriptStyle(tp);
    }

    @Override
    public void updateMeasureState(TextPaint tp) {
        // Must match updateDrawState, or the measured bounds will differ from the drawn text.
        applyScriptStyle(tp);
    }
}
