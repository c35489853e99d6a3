/*
 * Binds a measurement edit form. The public constructor runs mapBindings over the root. The
 * private one casts the entries into an app bar, two buttons, a coordinator root, an edit text, a
 * scroll view, two input layouts, a toolbar and a CustomAutoCompleteTextView for
 * ToolbarFormBinding. The layout has no expressions to evaluate, so executeBindings only clears
 * the dirty flag; the flag cycle just lets hasPendingBindings turn false after the first pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.gartavio.womancalendar.R;
import com.gartavio.womancalendar.extras.CustomAutoCompleteTextView;

public class MeasurementEditBinding extends ToolbarFormBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Nine ids fill slots 1 to 9. Slot 0, the CoordinatorLayout, is not listed and comes from a view
   * tag, so the array has 10 entries.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appBarLayout, 1);
    sViewsWithIds.put(R.id.topAppBar, 2);
    sViewsWithIds.put(R.id.scrollableContent, 3);
    sViewsWithIds.put(R.id.tilMeasuredAt, 4);
    sViewsWithIds.put(R.id.tvMeasuredAt, 5);
    sViewsWithIds.put(R.id.tilWeight, 6);
    sViewsWithIds.put(R.id.edtWeight, 7);
    sViewsWithIds.put(R.id.btnDelete, 8);
    sViewsWithIds.put(R.id.btnSave, 9);
  }

  /**
   * Starts with every bit set; invalidateAll at the end of the constructor narrows it to 0x1
   * before any pass runs.
   */
  private long dirtyFlags = -1L;

  public MeasurementEditBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private MeasurementEditBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppBarLayout) bindings[1]
        , (MaterialButton) bindings[8]
        , (MaterialButton) bindings[9]
        , (CoordinatorLayout) bindings[0]
        , (AppCompatEditText) bindings[7]
        , (NestedScrollView) bindings[3]
        , (TextInputLayout) bindings[4]
        , (TextInputLayout) bindings[6]
        , (MaterialToolbar) bindings[2]
        , (CustomAutoCompleteTextView) bindings[5]
    );

    this.coordinatorLayout.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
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
