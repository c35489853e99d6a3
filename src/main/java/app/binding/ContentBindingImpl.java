/*
 * Binds a layout made of a root ConstraintLayout and one LinearLayout, and carries no bound
 * expressions. The public constructor maps the view tree into a two-slot array. The private
 * constructor hands the LinearLayout to the base class, keeps the root here and schedules a first
 * bind. executeBindings does nothing beyond clearing the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.gartavio.womancalendar.R;

public class ContentBindingImpl extends LinearContentBindingBase {

  private static final IncludedLayouts includes = null;

  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    // Slot 1 is filled from this id, while slot 0 (the root) is located by mapBindings without the
    // map, giving the two slots requested below.
    viewIdMap.put(R.id.llContent, 1);
  }

  /**
   * Bit 0 marks a pending bind. The constructor's invalidateAll replaces this initial value with 1
   * before any bind runs.
   */
  private long dirtyFlags = -1L;

  private final ConstraintLayout rootLayout;

  public ContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewIdMap));
  }

  private ContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0L;
    }
  }

  /**
   * Does the UI of the binding have any pending changes?
   * @return true if this has a pending change
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  /**
   * Invalidates the binding and marks the UI to be updated.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 1L;
    }
    requestRebind();
  }
}
