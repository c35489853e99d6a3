/*
 * Turns an inflated analysis dialog view into its binding: mapBindings collects the root and three
 * views by id, and the private constructor casts the list, toolbar and compare button and passes
 * them to the parent binding. It then clears the root's layout tag and tags the root with this
 * binding. The flags start fully set and drop to zero after the first binding pass, which
 * invalidateAll schedules.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.gartavio.womancalendar.R;

public class ViewNoteAnalysisDialogBinding extends databinding.ViewNoteAnalysisDialogBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Values are slots in the bindings array. Slot 0 is the root and is not listed here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recyclerView, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.compareButton, 3);
  }

  private long dirtyFlags = -1L;

  public ViewNoteAnalysisDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Size 4 is one more than the largest slot, 3, so every id has a cell.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ViewNoteAnalysisDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (com.google.android.material.appbar.MaterialToolbar) bindings[2]
        , (com.google.android.material.button.MaterialButton) bindings[3]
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
      // Only bit 0 is set, since the value just has to be nonzero for hasPendingBindings.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }
}
