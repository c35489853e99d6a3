/*
 * Holds typed references to a weight picker layout's views: a save button, the root constraint
 * layout, a Material switch, a spacer, a value text and a WeightPicker. A concrete subclass maps
 * the views and passes them to the protected constructor. That constructor forwards the binding
 * component, root and observable-field count to ViewDataBinding before storing each one in a final
 * field.
 */
package app.binding;

import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.gartavio.womancalendar.extras.picker.WeightPicker;

public abstract class WeightPickerBaseBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * MaterialSwitch keeps its own checked state; this class neither reads nor sets it.
   */
  @NonNull
  public final MaterialSwitch enabledSwitch;

  @NonNull
  public final Space spacer;

  @NonNull
  public final AppCompatTextView valueText;

  @NonNull
  public final WeightPicker weightPicker;

  protected WeightPickerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton saveButton, ConstraintLayout rootLayout, MaterialSwitch enabledSwitch,
      Space spacer, AppCompatTextView valueText, WeightPicker weightPicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.saveButton = saveButton;
    this.rootLayout = rootLayout;
    this.enabledSwitch = enabledSwitch;
    this.spacer = spacer;
    this.valueText = valueText;
    this.weightPicker = weightPicker;
  }
}
