package ui.binding;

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

/**
 * Binds ac_text_note_edit. No values are bound; the class only exposes the views: the note field
 * as input, the delete button as positiveButton, the save button as negativeButton and the
 * gradient as divider.
 */
public class AcTextNoteEditBinding extends FormToolbarBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Values are slots in the bindings array. Slot 0 is the root and is not listed here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appBar, 1);
    sViewsWithIds.put(R.id.btnDelete, 2);
    sViewsWithIds.put(R.id.negativeButton, 3);
    sViewsWithIds.put(R.id.coordinator, 4);
    sViewsWithIds.put(R.id.edtTextNote, 5);
    sViewsWithIds.put(R.id.scrollView, 6);
    sViewsWithIds.put(R.id.inputLayout, 7);
    sViewsWithIds.put(R.id.toolbar, 8);
    sViewsWithIds.put(R.id.vGradient, 9);
  }

  private long dirtyFlags = -1L;

  public AcTextNoteEditBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private AcTextNoteEditBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppBarLayout) bindings[1]
        , (MaterialButton) bindings[2]
        , (MaterialButton) bindings[3]
        , (CoordinatorLayout) bindings[4]
        , (AppCompatEditText) bindings[5]
        , (NestedScrollView) bindings[6]
        , (TextInputLayout) bindings[7]
        , (MaterialToolbar) bindings[8]
        , (View) bindings[9]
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
