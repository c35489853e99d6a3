/*
 * Holds final references to a number-picker row: the NumberPicker widget, a value text, a unit
 * text, a spacer and an action button inside a constraint layout. Each is assigned once in the
 * protected constructor after ViewDataBinding gets the root view and local field count.
 */
package ui.binding;

import android.view.View;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import eu.rekisoft.android.numberpicker.NumberPicker;

public abstract class NumberPickerBinding extends ViewDataBinding {
    public final MaterialButton actionButton;
    public final ConstraintLayout rootLayout;
    public final Space spacer;
    public final MaterialTextView valueText;
    public final MaterialTextView unitText;
    public final NumberPicker picker;

    /**
     * valueText and unitText share a type, so only their position in the call tells them apart.
     */
    protected NumberPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialButton actionButton, ConstraintLayout rootLayout, Space spacer,
            MaterialTextView valueText, MaterialTextView unitText, NumberPicker picker) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.rootLayout = rootLayout;
        this.spacer = spacer;
        this.valueText = valueText;
        this.unitText = unitText;
        this.picker = picker;
    }

}
