/*
 * Abstract holder for the single button of tiredness_quiz_card. A subclass finds it and passes it
 * in; the constructor stores it and hands the rest to the base.
 */
package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Holds the view of tiredness_quiz_card: its one button.
 */
public abstract class TirednessQuizCardBinding extends ViewDataBinding {
    public final MaterialButton button;

    protected TirednessQuizCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialButton button) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
    }
}
