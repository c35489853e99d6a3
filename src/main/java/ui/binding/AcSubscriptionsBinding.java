/*
 * Gives typed access to the five views of ac_subscriptions that have an id. The public constructor
 * lets mapBindings gather those views into a six-slot array. The private constructor casts each
 * slot into its field, tags the root and marks the binding dirty. The three overrides share the
 * dirtyFlags word under the instance lock.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.gartavio.womancalendar.R;

/**
 * Views of ac_subscriptions, as public final fields.
 */
public class AcSubscriptionsBinding extends ViewDataBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Values are slots in the bindings array. Slot 0 is the root and is not listed here.
    sViewsWithIds = new SparseIntArray();
    // Slot numbers must match the indexes the private constructor reads. The count 6 passed to
    // mapBindings is the top slot, 5, plus one.
    sViewsWithIds.put(R.id.btnFeedback, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.scrollContainer, 3);
    sViewsWithIds.put(R.id.pgLoading, 4);
    sViewsWithIds.put(R.id.llEmptyState, 5);
  }

  public final com.google.android.material.button.MaterialButton btnFeedback;
  public final com.google.android.material.appbar.MaterialToolbar toolbar;
  public final android.widget.LinearLayout scrollContainer;
  public final android.widget.ProgressBar pgLoading;
  public final android.widget.LinearLayout llEmptyState;

  /**
   * Starts at -1 (all bits set), so hasPendingBindings is true from construction until the first
   * executeBindings.
   */
  private long dirtyFlags = -1L;

  public AcSubscriptionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private AcSubscriptionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.btnFeedback = (com.google.android.material.button.MaterialButton) bindings[1];
    this.toolbar = (com.google.android.material.appbar.MaterialToolbar) bindings[2];
    this.scrollContainer = (android.widget.LinearLayout) bindings[3];
    this.pgLoading = (android.widget.ProgressBar) bindings[4];
    this.llEmptyState = (android.widget.LinearLayout) bindings[5];

    ((View) bindings[0]).setTag(null);

    // The setTag(null) above clears the root's plain tag first; setRootTag then attaches this
    // binding to the root view.
    setRootTag(root);
    // Runs last, once every field is set: it sets dirtyFlags to 1 and schedules a binding pass
    // through requestRebind.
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
