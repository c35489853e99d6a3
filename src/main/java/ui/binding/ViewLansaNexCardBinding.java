/*
 * Exposes the id-bearing views of one inflated layout as public final fields of a ViewDataBinding,
 * from buttons and a card to a recycler and legend texts. mapBindings fills a 14-slot array by id.
 * The private constructor casts slots 1 to 13 into the fields, and the root in slot 0 is only
 * tagged. A single dirty bit is set by invalidateAll, which schedules a pass, and cleared by
 * executeBindings, which binds nothing.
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
 * Views of layout view_cycle_history_card, as public final fields.
 */
public class ViewLansaNexCardBinding extends ViewDataBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Null because there is no included layout, so there is no nested binding to create or run.
    sIncludes = null;
    // Values are slots in the bindings array. Slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.firstButton, 1);
    sViewsWithIds.put(R.id.secondButton, 2);
    sViewsWithIds.put(R.id.card, 3);
    sViewsWithIds.put(R.id.tagsLayout, 4);
    sViewsWithIds.put(R.id.recycler, 5);
    sViewsWithIds.put(R.id.titleText, 6);
    sViewsWithIds.put(R.id.subtitleText, 7);
    sViewsWithIds.put(R.id.valueText, 8);
    sViewsWithIds.put(R.id.hintText, 9);
    sViewsWithIds.put(R.id.footerText, 10);
    // The three legend ids also appear in ViewDalnoVikLegendItemBinding's map, at slots 1 to 3
    // there. Slots are per binding, so the same id may sit at different slots.
    sViewsWithIds.put(R.id.tvFertileLegend, 11);
    sViewsWithIds.put(R.id.tvOvulationLegend, 12);
    sViewsWithIds.put(R.id.tvLateLegend, 13);
  }

  @NonNull
  public final com.google.android.material.button.MaterialButton firstButton;

  @NonNull
  public final com.google.android.material.button.MaterialButton secondButton;

  @NonNull
  public final com.google.android.material.card.MaterialCardView card;

  @NonNull
  public final com.google.android.flexbox.FlexboxLayout tagsLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recycler;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView titleText;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView subtitleText;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView valueText;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView hintText;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView footerText;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView tvFertileLegend;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView tvOvulationLegend;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView tvLateLegend;

  /**
   * All bits are set until the constructor's invalidateAll sets the value to 0x1.
   */
  private long dirtyFlags = -1L;

  public ViewLansaNexCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 14 slots hold the root at 0 and the thirteen ids at 1 to 13.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private ViewLansaNexCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No observed local fields, since nothing is bound.
    super(bindingComponent, root, 0);
    this.firstButton = (com.google.android.material.button.MaterialButton) bindings[1];
    this.secondButton = (com.google.android.material.button.MaterialButton) bindings[2];
    this.card = (com.google.android.material.card.MaterialCardView) bindings[3];
    this.tagsLayout = (com.google.android.flexbox.FlexboxLayout) bindings[4];
    this.recycler = (androidx.recyclerview.widget.RecyclerView) bindings[5];
    this.titleText = (com.google.android.material.textview.MaterialTextView) bindings[6];
    this.subtitleText = (com.google.android.material.textview.MaterialTextView) bindings[7];
    this.valueText = (com.google.android.material.textview.MaterialTextView) bindings[8];
    this.hintText = (com.google.android.material.textview.MaterialTextView) bindings[9];
    this.footerText = (com.google.android.material.textview.MaterialTextView) bindings[10];
    this.tvFertileLegend = (com.google.android.material.textview.MaterialTextView) bindings[11];
    this.tvOvulationLegend = (com.google.android.material.textview.MaterialTextView) bindings[12];
    this.tvLateLegend = (com.google.android.material.textview.MaterialTextView) bindings[13];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Leaves one pass pending after construction.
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
      // Read under the same lock as the writes, so a flag set on another thread is seen.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Set before requestRebind, so a check made during the wait already reports pending.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }
}
