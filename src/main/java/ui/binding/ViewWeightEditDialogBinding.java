/*
 * Fills the fields of WeightEditDialogBinding for an eight-slot layout: mapBindings collects seven
 * views by id, and the private constructor passes them to the superclass. The only state kept is a
 * single dirty flag, which invalidateAll sets and executeBindings clears.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.gartavio.womancalendar.R;

/**
 * Binds view_weight_edit_dialog. No values are bound; the class only exposes the views.
 */
public class ViewWeightEditDialogBinding extends WeightEditDialogBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Values are slots in the bindings array. Slot 0 is the root and is not listed here.
    sViewsWithIds = new SparseIntArray();
    // The slots follow the superclass constructor's parameter order one to one, from 1 for btnSave
    // to 7 for edtDate.
    sViewsWithIds.put(R.id.btnSave, 1);
    sViewsWithIds.put(R.id.btnDelete, 2);
    sViewsWithIds.put(R.id.toolbar, 3);
    sViewsWithIds.put(R.id.edtWeight, 4);
    sViewsWithIds.put(R.id.tilDate, 5);
    sViewsWithIds.put(R.id.tilWeight, 6);
    sViewsWithIds.put(R.id.edtDate, 7);
  }

  private long dirtyFlags = -1L;

  public ViewWeightEditDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // 8 is the array length: the root in slot 0 plus the seven views that have an id.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ViewWeightEditDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the number of observable local fields, because this layout binds no variables.
    super(bindingComponent, root, 0
        , (MaterialButton) bindings[1]
        , (MaterialButton) bindings[2]
        , (MaterialToolbar) bindings[3]
        , (TextInputEditText) bindings[4]
        , (TextInputLayout) bindings[5]
        , (TextInputLayout) bindings[6]
        , (TextInputEditText) bindings[7]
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
      // Setting 1 rather than leaving -1 keeps the value non-zero, so the scheduled pass still
      // runs and then clears it.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }
}
