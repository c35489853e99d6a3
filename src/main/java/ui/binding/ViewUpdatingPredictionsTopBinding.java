package ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.gartavio.womancalendar.R;

/**
 * Binds view_updating_predictions_top. No values are bound; the class only exposes the progress
 * indicator, the check animation and the title.
 */
public class ViewUpdatingPredictionsTopBinding extends ViewDataBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Values are slots in the bindings array. Slot 0 is the root and is not listed here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.progressIndicator, 1);
    sViewsWithIds.put(R.id.animCheck, 2);
    sViewsWithIds.put(R.id.titleText, 3);
  }

  public final CircularProgressIndicator progressIndicator;
  public final LottieAnimationView animCheck;
  public final MaterialTextView titleText;

  private long dirtyFlags = -1L;

  public ViewUpdatingPredictionsTopBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ViewUpdatingPredictionsTopBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.progressIndicator = (CircularProgressIndicator) bindings[1];
    this.animCheck = (LottieAnimationView) bindings[2];
    this.titleText = (MaterialTextView) bindings[3];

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
