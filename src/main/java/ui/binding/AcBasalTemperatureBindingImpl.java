/*
 * Maps six views of an inflated layout into the constructor of its AcBasalTemperatureBinding
 * superclass: an empty-state view, two floating action buttons, a recycler view and two image
 * buttons. Construction fills seven slots, clears the root's plain tag and stores the binding on
 * the root. It then schedules a pass that only clears the flag.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.gartavio.womancalendar.R;
import databinding.AcBasalTemperatureBinding;

/**
 * Binds ac_basal_temperature. No values are bound; the class only exposes the views.
 */
public class AcBasalTemperatureBindingImpl extends AcBasalTemperatureBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * The slot order here decides which argument each view becomes; R.id.fabUp is slot 3, the third
   * view passed up.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    // Values are slots in the bindings array. Slot 0 is the root and is not listed here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.empty, 1);
    sViewsWithIds.put(R.id.fabAdd, 2);
    sViewsWithIds.put(R.id.fabUp, 3);
    sViewsWithIds.put(R.id.rvTemperatues, 4);
    sViewsWithIds.put(R.id.ibBack, 5);
    sViewsWithIds.put(R.id.ibGraph, 6);
  }

  private long dirtyFlags = -1L;

  public AcBasalTemperatureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private AcBasalTemperatureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow slot order 1 to 6 and must line up with the superclass parameter order,
    // since each one is cast to the type that parameter expects.
    super(bindingComponent, root, 0
        , (View) bindings[1]
        , (FloatingActionButton) bindings[2]
        , (FloatingActionButton) bindings[3]
        , (RecyclerView) bindings[4]
        , (ImageButton) bindings[5]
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

  /**
   * Reports pending from construction until the first executeBindings sets the flag to zero.
   */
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
