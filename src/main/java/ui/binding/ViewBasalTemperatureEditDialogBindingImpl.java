/*
 * Inflation path for an edit dialog layout. The public constructor runs mapBindings once to fill
 * an eight-slot array. The private one casts slots 1 to 7 to their widget types, hands them to the
 * superclass, then tags the root and sets the dirty flag. After construction, invalidateAll sets
 * the flag to 1 and executeBindings clears it.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.gartavio.womancalendar.R;
import com.gartavio.womancalendar.extras.CustomAutoCompleteTextView;
import databinding.ViewBasalTemperatureEditDialogBinding;

/**
 * Binds view_basal_temperature_edit_dialog. No values are bound; the class only exposes the views.
 */
public class ViewBasalTemperatureEditDialogBindingImpl extends ViewBasalTemperatureEditDialogBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Values are slots in the bindings array. Slot 0 is the root and is not listed here.
    sViewsWithIds = new SparseIntArray();
    // Slot numbers fix the superclass argument order: the cast of bindings[n] in the private
    // constructor must be the view whose id is mapped to n here.
    sViewsWithIds.put(R.id.edtZalvoTia, 1);
    sViewsWithIds.put(R.id.tilZalvoTia, 2);
    sViewsWithIds.put(R.id.tilMeasuredAt, 3);
    sViewsWithIds.put(R.id.tvMeasuredAt, 4);
    sViewsWithIds.put(R.id.topAppBar, 5);
    sViewsWithIds.put(R.id.btnSave, 6);
    sViewsWithIds.put(R.id.btnDelete, 7);
  }

  /**
   * Starts at all ones, so the binding reads as pending until the constructor's invalidateAll
   * replaces the value with 1.
   */
  private long dirtyFlags = -1L;

  public ViewBasalTemperatureEditDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Size 8 is one above the highest slot, 7.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ViewBasalTemperatureEditDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatEditText) bindings[1]
        , (TextInputLayout) bindings[2]
        , (TextInputLayout) bindings[3]
        , (CustomAutoCompleteTextView) bindings[4]
        , (MaterialToolbar) bindings[5]
        , (MaterialButton) bindings[6]
        , (MaterialButton) bindings[7]
    );

    ((View) bindings[0]).setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // There is nothing to bind, so the pass only clears the flags.
      this.dirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }
}
