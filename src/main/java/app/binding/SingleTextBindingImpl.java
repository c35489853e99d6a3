/*
 * Binds a layout made of a single MaterialTextView and no bound expressions. Construction maps one
 * slot, keeps that view, tags the root and requests a bind, and executeBindings only clears the
 * dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public class SingleTextBindingImpl extends EmptyBindingBase {

  private static final IncludedLayouts includes = null;

  /**
   * No id map is needed, because the only slot requested below, index 0, is located by mapBindings
   * without one.
   */
  private static final SparseIntArray viewIdMap = null;

  private long dirtyFlags = -1L;

  private final MaterialTextView titleView;

  public SingleTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewIdMap));
  }

  private SingleTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The base constructor receives no views, so the text view from slot 0 is held in this class.
    super(bindingComponent, root, 0
        );
    this.titleView = (MaterialTextView) bindings[0];
    this.titleView.setTag(null);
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
