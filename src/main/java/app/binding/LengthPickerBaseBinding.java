/*
 * Holds typed references to a length-picker layout's views: back and next buttons, the root
 * constraint layout, a number picker, a spacer and a title. LengthPickerBinding maps these views
 * from the layout and passes them in through the protected constructor. That constructor forwards
 * the binding component, root and observable-field count to ViewDataBinding before storing each
 * view.
 */
package app.binding;

import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import eu.rekisoft.android.numberpicker.NumberPicker;

public abstract class LengthPickerBaseBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final NumberPicker lengthPicker;

  @NonNull
  public final Space spacer;

  @NonNull
  public final MaterialTextView titleText;

  /**
   * backButton and nextButton share a type, so swapping their arguments compiles but connects each
   * field to the other button.
   */
  protected LengthPickerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton backButton, MaterialButton nextButton, ConstraintLayout rootLayout,
      NumberPicker lengthPicker, Space spacer, MaterialTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.nextButton = nextButton;
    this.rootLayout = rootLayout;
    this.lengthPicker = lengthPicker;
    this.spacer = spacer;
    this.titleText = titleText;
  }
}
