/*
 * Exposes a toolbar and a linear layout container from an inflated layout. mapBindings fills three
 * slots, and the private constructor casts slots 1 and 2. It then clears the root's plain tag,
 * stores the binding on the root and invalidates, so one empty pass follows.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartavio.womancalendar.R;

/**
 * Views of layout ac_cycle_summary_info, as public final fields.
 */
public class AcCycleSummaryInfoBinding extends ViewDataBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Values are slots in the bindings array. Slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    // Slot 2 must stay below the three slots the constructor asks mapBindings for.
    sViewsWithIds.put(R.id.container, 2);
  }

  @NonNull
  public final com.google.android.material.appbar.MaterialToolbar toolbar;

  @NonNull
  public final android.widget.LinearLayout container;

  /**
   * Pending while non-zero; executeBindings is the only place it returns to zero.
   */
  private long dirtyFlags = -1L;

  public AcCycleSummaryInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private AcCycleSummaryInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.toolbar = (com.google.android.material.appbar.MaterialToolbar) bindings[1];
    this.container = (android.widget.LinearLayout) bindings[2];
    ((View) bindings[0]).setTag(null);
    // Follows the tag clear, so a binding lookup on the root finds this instance.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // There is nothing to bind, so the pass only clears the flags.
      dirtyFlags = 0L;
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
    // Schedules the pass after the lock is released.
    requestRebind();
  }
}
