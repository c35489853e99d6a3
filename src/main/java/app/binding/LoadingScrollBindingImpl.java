/*
 * Concrete binding for the loading layout. It maps twelve slots, passes all of them to
 * LoadingScrollBinding, and on the first bind after invalidateAll hands the progress layout and
 * the root layout to InsetsUtils.applyInsetsAsMargin. State is one dirty-bit field guarded by this
 * object's lock. invalidateAll sets it and requests a rebind, executeBindings reads and clears it,
 * and hasPendingBindings reports whether it is non-zero.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;
import com.gartavio.womancalendar.R;
import com.gartavio.womancalendar.onboarding.app.step.loading.NotScrollableHorizontalScrollView;

import app.util.InsetsUtils;

public class LoadingScrollBindingImpl extends LoadingScrollBinding {

  private static final IncludedLayouts includes = null;

  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    // Ids fill slots 2 to 11. Slots 0 and 1 (rootLayout and progressLayout) are located by
    // mapBindings without this map, and they are the two views whose tags the constructor clears.
    viewIdMap.put(R.id.scroll1, 2);
    viewIdMap.put(R.id.ivLine1Image1, 3);
    viewIdMap.put(R.id.ivLine1Image2, 4);
    viewIdMap.put(R.id.scroll2, 5);
    viewIdMap.put(R.id.ivLine2Image1, 6);
    viewIdMap.put(R.id.ivLine2Image2, 7);
    viewIdMap.put(R.id.animLoading, 8);
    viewIdMap.put(R.id.tvProgress, 9);
    viewIdMap.put(R.id.tvPercent, 10);
    viewIdMap.put(ru.evtatia.sdk.auth.R.id.tvTitle, 11);
  }

  private long dirtyFlags = -1L;

  public LoadingScrollBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    // Twelve slots cover indices 0 to 11, the highest index in the id map.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includes, viewIdMap));
  }

  private LoadingScrollBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order follows the id map, for example bindings[8] is the animLoading view, bindings[10]
    // is tvPercent and bindings[9] is tvProgress.
    super(bindingComponent, root, 0
        , (LottieAnimationView) bindings[8]
        , (ConstraintLayout) bindings[1]
        , (ConstraintLayout) bindings[0]
        , (AppCompatImageView) bindings[3]
        , (AppCompatImageView) bindings[4]
        , (AppCompatImageView) bindings[6]
        , (AppCompatImageView) bindings[7]
        , (NotScrollableHorizontalScrollView) bindings[2]
        , (NotScrollableHorizontalScrollView) bindings[5]
        , (MaterialTextView) bindings[10]
        , (MaterialTextView) bindings[9]
        , (MaterialTextView) bindings[11]
        );
    this.progressLayout.setTag(null);
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Both calls use margins rather than padding; progressLayout gets only the fourth flag set and
    // rootLayout only the second.
    if ((dirtyFlags & 0x1L) != 0) {
        InsetsUtils.applyInsetsAsMargin(this.progressLayout, false, false, false, true);
        InsetsUtils.applyInsetsAsMargin(this.rootLayout, false, true, false, false);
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
