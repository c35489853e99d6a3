/*
 * Binds a loading-progress layout: it finds the views in the inflated tree, hands them to
 * ProgressBinding, and calls InsetsUtils.applyInsetsAsMargin on the spacer during the first
 * binding pass. invalidateAll sets the single dirty bit 0x1 and requests a rebind. executeBindings
 * clears that bit and makes the inset call. hasPendingBindings reports whether the bit is still
 * set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.gartavio.womancalendar.R;

import app.util.InsetsUtils;

public class LoadingProgressBinding extends ProgressBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps six view ids to slots 2 to 7 of the bindings array. Slots 0 and 1 are not listed here, so
   * mapBindings fills them from view tags, giving an array of 8.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.llProgress, 2);
    sViewsWithIds.put(R.id.clProgress, 3);
    sViewsWithIds.put(R.id.animLoading, 4);
    sViewsWithIds.put(R.id.tvProgress, 5);
    sViewsWithIds.put(R.id.tvPercent, 6);
    sViewsWithIds.put(R.id.tvPreparing, 7);
  }

  private long dirtyFlags = -1L;

  public LoadingProgressBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private LoadingProgressBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (CircularProgressIndicator) bindings[4]
        , (ConstraintLayout) bindings[3]
        , (ConstraintLayout) bindings[0]
        , (LinearLayout) bindings[2]
        , (Space) bindings[1]
        , (MaterialTextView) bindings[6]
        , (MaterialTextView) bindings[7]
        , (MaterialTextView) bindings[5]
    );

    this.container2.setTag(null);

    this.spacer.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0L;
    // Copying and clearing the flags under the lock means an invalidateAll that arrives during
    // this pass sets the bit again for the next pass instead of being lost.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }

    if ((dirtyFlags & 0x1L) != 0L) {
      InsetsUtils.applyInsetsAsMargin(this.spacer, false, true, false, false);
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
