/*
 * Binds a note edit form. mapBindings resolves nine slots, and the private constructor casts them
 * into an app bar, two buttons, a coordinator root, an edit text, a scroll view, an input layout,
 * a toolbar and a plain View for ToolbarScreenBinding. No view is updated during a pass;
 * executeBindings only zeroes the dirty flag so hasPendingBindings can return false.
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

public class NoteEditBinding extends ToolbarScreenBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Eight ids cover slots 1 to 8. Slot 0 is not listed and is taken from a view tag, so
    // mapBindings is asked for 9.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appBarLayout, 1);
    sViewsWithIds.put(R.id.topAppBar, 2);
    sViewsWithIds.put(R.id.scrollableContent, 3);
    sViewsWithIds.put(R.id.tilTextNote, 4);
    sViewsWithIds.put(R.id.edtTextNote, 5);
    sViewsWithIds.put(R.id.vGradient, 6);
    sViewsWithIds.put(R.id.btnDelete, 7);
    sViewsWithIds.put(R.id.btnSave, 8);
  }

  private long dirtyFlags = -1L;

  public NoteEditBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private NoteEditBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base class parameter order, not slot order: slots 7 and 8 come second
    // and third, and slot 6, vGradient, is passed last as a plain View.
    super(bindingComponent, root, 0
        , (AppBarLayout) bindings[1]
        , (MaterialButton) bindings[7]
        , (MaterialButton) bindings[8]
        , (CoordinatorLayout) bindings[0]
        , (AppCompatEditText) bindings[5]
        , (NestedScrollView) bindings[3]
        , (TextInputLayout) bindings[4]
        , (MaterialToolbar) bindings[2]
        , (View) bindings[6]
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
