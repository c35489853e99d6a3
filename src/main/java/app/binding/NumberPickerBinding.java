/*
 * Holds the views of a picker screen as final fields, stored once by the protected constructor.
 * They are a number picker, a title text, an info text, a primary button and a spacer in a
 * ConstraintLayout.
 */
package app.binding;

import android.view.View;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import eu.rekisoft.android.numberpicker.NumberPicker;

/**
 * Views of the layout bound by YearPickerBinding, as public final fields.
 */
public abstract class NumberPickerBinding extends ViewDataBinding {
  public final MaterialButton primaryButton;

  public final ConstraintLayout container;

  public final Space spacer;

  public final MaterialTextView tvInfo;

  public final MaterialTextView tvTitle;

  /**
   * yearPicker is the library NumberPicker imported above, not android.widget.NumberPicker, so its
   * API follows that library.
   */
  public final NumberPicker yearPicker;

  /**
   * tvInfo and tvTitle share a type, so swapping those two arguments compiles but exposes each
   * view under the other's name.
   */
  protected NumberPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton primaryButton,
      ConstraintLayout container,
      Space spacer,
      MaterialTextView tvInfo,
      MaterialTextView tvTitle,
      NumberPicker yearPicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.container = container;
    this.spacer = spacer;
    this.tvInfo = tvInfo;
    this.tvTitle = tvTitle;
    this.yearPicker = yearPicker;
  }
}
