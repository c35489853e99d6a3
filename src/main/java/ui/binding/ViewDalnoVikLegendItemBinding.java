/*
 * Binds the three legend text views of one inflated layout to public final fields. mapBindings
 * fills a 4-slot array, and the private constructor casts slots 1 to 3. One dirty bit tracks the
 * pending pass, which executeBindings clears.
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
 * Views of layout view_cycle_chart_legend_item, as public final fields.
 */
public class ViewDalnoVikLegendItemBinding extends ViewDataBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Null because no layout is included.
    sIncludes = null;
    // Values are slots in the bindings array. Slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvFertileLegend, 1);
    sViewsWithIds.put(R.id.tvOvulationLegend, 2);
    sViewsWithIds.put(R.id.tvLateLegend, 3);
  }

  @NonNull
  public final com.google.android.material.textview.MaterialTextView tvFertileLegend;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView tvOvulationLegend;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView tvLateLegend;

  private long dirtyFlags = -1L;

  public ViewDalnoVikLegendItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 slots hold the root at 0 and the three ids at 1 to 3, so a new id needs a larger size
    // here.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ViewDalnoVikLegendItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.tvFertileLegend = (com.google.android.material.textview.MaterialTextView) bindings[1];
    this.tvOvulationLegend = (com.google.android.material.textview.MaterialTextView) bindings[2];
    this.tvLateLegend = (com.google.android.material.textview.MaterialTextView) bindings[3];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Sets bit 0 and schedules the pass, so hasPendingBindings reports true until that pass runs.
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
    requestRebind();
  }
}
