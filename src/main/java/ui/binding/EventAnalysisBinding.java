package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout ac_note_analysis; the views are the fields of EventAnalysisBindingBase.
 */
public class EventAnalysisBinding extends EventAnalysisBindingBase {

  public EventAnalysisBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
