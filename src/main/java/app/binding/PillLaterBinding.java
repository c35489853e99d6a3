/*
 * Holds a layout's reminder button and delay number picker as final fields, each stored once by
 * the protected constructor.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import eu.rekisoft.android.numberpicker.NumberPicker;

/**
 * Views of the layout bound by ReminderDelayBinding, as public final fields.
 */
public abstract class PillLaterBinding extends ViewDataBinding {
  public final MaterialButton btnRemind;

  public final NumberPicker delayPicker;

  /**
   * The button comes before the picker. The first three arguments pass unchanged to
   * ViewDataBinding.
   */
  protected PillLaterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnRemind,
      NumberPicker delayPicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRemind = btnRemind;
    this.delayPicker = delayPicker;
  }
}
