/*
 * Binds ac_weight to WeightBinding, whose constructor receives the six views that have an id in a
 * fixed order. mapBindings collects them into a seven-slot array; the private constructor casts
 * each slot and hands it on, then tags the root and requests a rebind. dirtyFlags, under the
 * instance lock, records whether that pass is still due.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.gartavio.womancalendar.R;
import binding.WeightBinding;

/**
 * Binds ac_weight. No values are bound; the class only exposes the views.
 */
public class AcWeightBinding extends WeightBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Values are slots in the bindings array. Slot 0 is the root and is not listed here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fabUp, 1);
    sViewsWithIds.put(R.id.rvWeights, 2);
    sViewsWithIds.put(R.id.secondActionButton, 3);
    sViewsWithIds.put(R.id.emptyWeight, 4);
    sViewsWithIds.put(R.id.fabAdd, 5);
    sViewsWithIds.put(R.id.actionButton, 6);
  }

  private long dirtyFlags = -1L;

  public AcWeightBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Seven slots: the root at 0 and slots 1 to 6 from sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private AcWeightBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments go to WeightBinding by position. Slots 1 and 5 are both FloatingActionButton and
    // slots 3 and 6 are both ImageButton, so a swap would compile yet hand over the wrong views.
    super(bindingComponent, root, 0
        , (FloatingActionButton) bindings[1]
        , (RecyclerView) bindings[2]
        , (ImageButton) bindings[3]
        , (View) bindings[4]
        , (FloatingActionButton) bindings[5]
        , (ImageButton) bindings[6]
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
