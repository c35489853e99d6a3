// Stand-in for the rekisoft NumberPicker (eu.rekisoft.android:numberpicker, not served by the registry)
package eu.rekisoft.android.numberpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import androidx.annotation.Nullable;

/**
 * A number picker: the platform picker inside a layout, with a listener that is handed this view.
 */
public class NumberPicker extends LinearLayout {

    public interface OnValueChangeListener {

        void onValueChange(NumberPicker picker, int oldVal, int newVal);
    }

    private final android.widget.NumberPicker picker;

    @Nullable
    private OnValueChangeListener onValueChangeListener;

    public NumberPicker(Context context) {
        this(context, null);
    }

    public NumberPicker(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberPicker(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        picker = new android.widget.NumberPicker(context);
        picker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        addView(picker, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        picker.setOnValueChangedListener((view, oldVal, newVal) -> {
            OnValueChangeListener listener = onValueChangeListener;
            if (listener != null) {
                listener.onValueChange(this, oldVal, newVal);
            }
        });
    }

    public int getValue() {
        return picker.getValue();
    }

    public void setValue(int value) {
        picker.setValue(value);
    }

    public int getMinValue() {
        return picker.getMinValue();
    }

    public void setMinValue(int minValue) {
        picker.setMinValue(minValue);
    }

    public int getMaxValue() {
        return picker.getMaxValue();
    }

    public void setMaxValue(int maxValue) {
        picker.setMaxValue(maxValue);
    }

    public boolean getWrapSelectorWheel() {
        return picker.getWrapSelectorWheel();
    }

    public void setWrapSelectorWheel(boolean wrapSelectorWheel) {
        picker.setWrapSelectorWheel(wrapSelectorWheel);
    }

    public void setDisplayedValues(@Nullable String[] displayedValues) {
        picker.setDisplayedValues(displayedValues);
    }

    public void setFormatter(@Nullable android.widget.NumberPicker.Formatter formatter) {
        picker.setFormatter(formatter);
    }

    public void setOnValueChangedListener(@Nullable OnValueChangeListener onValueChangeListener) {
        this.onValueChangeListener = onValueChangeListener;
    }
}
