/*
 * Extends ViewDataBinding directly and stores each mapped view in its own field, instead of
 * passing the views to a parent class. The public constructor has mapBindings fill an eleven-slot
 * array, with the root at 0 and the ids at 1 to 10 as listed in sViewsWithIds. The private
 * constructor casts each slot into its field. Binding state is a single dirty-flag long under the
 * binding's monitor: invalidateAll sets it, executeBindings clears it and hasPendingBindings reads
 * it.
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
 * Views of layout ac_cycle_history, as public final fields.
 */
public class AcLansaNexBinding extends ViewDataBinding {

  /**
   * Left null in the static block, because the layout has no included layouts.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Values are slots in the bindings array. Slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rvCharts, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.scrollView, 3);
    sViewsWithIds.put(R.id.fabScrollToTop, 4);
    sViewsWithIds.put(R.id.chipGroup, 5);
    sViewsWithIds.put(R.id.pgLoading, 6);
    sViewsWithIds.put(R.id.cvCard, 7);
    sViewsWithIds.put(R.id.tvFertileLegend, 8);
    sViewsWithIds.put(R.id.tvOvulationLegend, 9);
    sViewsWithIds.put(R.id.tvLateLegend, 10);
  }

  /**
   * Each of these fields is assigned once in the private constructor from its slot and never
   * changes afterwards.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvCharts;

  @NonNull
  public final com.google.android.material.appbar.MaterialToolbar toolbar;

  @NonNull
  public final androidx.core.widget.NestedScrollView scrollView;

  @NonNull
  public final com.google.android.material.floatingactionbutton.FloatingActionButton fabScrollToTop;

  @NonNull
  public final com.google.android.material.chip.ChipGroup chipGroup;

  @NonNull
  public final android.widget.ProgressBar pgLoading;

  @NonNull
  public final com.google.android.material.card.MaterialCardView cvCard;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView tvFertileLegend;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView tvOvulationLegend;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView tvLateLegend;

  /**
   * Starts at -1, with every bit set, so a fresh binding reports pending work. invalidateAll then
   * replaces it with 1.
   */
  private long dirtyFlags = -1L;

  /**
   * The component may be null. It is only passed on to mapBindings and the super constructor.
   */
  public AcLansaNexBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private AcLansaNexBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The third argument is the number of observable local fields. This binding tracks none.
    super(bindingComponent, root, 0);
    // Slot numbers match sViewsWithIds. A cast to a class the inflated view does not have throws
    // ClassCastException.
    this.rvCharts = (androidx.recyclerview.widget.RecyclerView) bindings[1];
    this.toolbar = (com.google.android.material.appbar.MaterialToolbar) bindings[2];
    this.scrollView = (androidx.core.widget.NestedScrollView) bindings[3];
    this.fabScrollToTop = (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4];
    this.chipGroup = (com.google.android.material.chip.ChipGroup) bindings[5];
    this.pgLoading = (android.widget.ProgressBar) bindings[6];
    this.cvCard = (com.google.android.material.card.MaterialCardView) bindings[7];
    this.tvFertileLegend = (com.google.android.material.textview.MaterialTextView) bindings[8];
    this.tvOvulationLegend = (com.google.android.material.textview.MaterialTextView) bindings[9];
    this.tvLateLegend = (com.google.android.material.textview.MaterialTextView) bindings[10];
    ((View) bindings[0]).setTag(null);
    // Tags the root with this binding so DataBindingUtil.getBinding(root) returns it.
    setRootTag(root);
    // Schedules the first binding pass.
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
      // The flag is nonzero from construction, or from any invalidateAll, until executeBindings
      // runs.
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
