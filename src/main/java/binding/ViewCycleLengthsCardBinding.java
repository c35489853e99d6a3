/*
 * Exposes the 21 views of view_cycle_lengths_card that have ids as fields, so callers need no
 * findViewById. The public constructor has mapBindings walk the layout once, placing the root in
 * slot 0 and each id'd view in the slot sViewsWithIds gives it. The private constructor copies
 * slots 1..21 into final fields by cast, then tags the root and marks the binding dirty. The
 * layout has no expressions, so a pass only clears dirtyFlags, which invalidateAll,
 * hasPendingBindings and executeBindings share under this object's lock.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartavio.womancalendar.R;

/**
 * Views of layout view_cycle_lengths_card, as public final fields.
 */
public class ViewCycleLengthsCardBinding extends ViewDataBinding {

  /**
   * Null because the layout includes no other layouts, so mapBindings has no included bindings to
   * create.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Values are slots in the bindings array. Slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    // Each slot must match the index and cast that the private constructor applies to it; a slot
    // above 21 would fall outside the 22-slot array that the public constructor requests.
    sViewsWithIds.put(R.id.tvTitle, 1);
    sViewsWithIds.put(R.id.tvSubtitle, 2);
    sViewsWithIds.put(R.id.cycleLengthsChart, 3);
    sViewsWithIds.put(R.id.tvLegend, 4);
    sViewsWithIds.put(R.id.ivChartSample, 5);
    sViewsWithIds.put(R.id.ivPremiumLockedChartSample, 6);
    sViewsWithIds.put(R.id.ivPremiumLockedLoupe, 7);
    sViewsWithIds.put(R.id.tvPremiumLockedTitle, 8);
    sViewsWithIds.put(R.id.tvPremiumLockedSubtitle, 9);
    sViewsWithIds.put(R.id.btnPremiumLocked, 10);
    sViewsWithIds.put(R.id.tvDescription, 11);
    sViewsWithIds.put(R.id.btnUnlock, 12);
    sViewsWithIds.put(R.id.groupPremiumLocked, 13);
    sViewsWithIds.put(R.id.groupLocked, 14);
    sViewsWithIds.put(R.id.groupUnlocked, 15);
    sViewsWithIds.put(R.id.loadingView, 16);
    sViewsWithIds.put(R.id.graphBtn, 17);
    sViewsWithIds.put(R.id.chart, 18);
    sViewsWithIds.put(R.id.chartPlaceholder, 19);
    sViewsWithIds.put(R.id.loupePlaceholder, 20);
    sViewsWithIds.put(R.id.editBtn, 21);
  }

  @NonNull
  public final com.google.android.material.textview.MaterialTextView tvTitle;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView tvSubtitle;

  /**
   * cycleLengthsChart (slot 3) and chart (slot 18) are two separate views of the same type with
   * different ids.
   */
  @NonNull
  public final com.gartavio.womancalendar.statistics.cycleLengths.chart.CycleLengthsChart cycleLengthsChart;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView tvLegend;

  @NonNull
  public final android.widget.ImageView ivChartSample;

  @NonNull
  public final android.widget.ImageView ivPremiumLockedChartSample;

  @NonNull
  public final android.widget.ImageView ivPremiumLockedLoupe;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView tvPremiumLockedTitle;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView tvPremiumLockedSubtitle;

  @NonNull
  public final com.google.android.material.button.MaterialButton btnPremiumLocked;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView tvDescription;

  @NonNull
  public final com.google.android.material.button.MaterialButton btnUnlock;

  /**
   * The three ConstraintLayout Groups each change the visibility of all the views they reference
   * at once.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group groupPremiumLocked;

  @NonNull
  public final androidx.constraintlayout.widget.Group groupLocked;

  @NonNull
  public final androidx.constraintlayout.widget.Group groupUnlocked;

  @NonNull
  public final android.widget.ImageView loadingView;

  @NonNull
  public final com.google.android.material.button.MaterialButton graphBtn;

  @NonNull
  public final com.gartavio.womancalendar.statistics.cycleLengths.chart.CycleLengthsChart chart;

  @NonNull
  public final android.widget.ImageView chartPlaceholder;

  @NonNull
  public final android.widget.ImageView loupePlaceholder;

  @NonNull
  public final com.google.android.material.button.MaterialButton editBtn;

  /**
   * Starts with all bits on; the constructor's invalidateAll makes it 1, each executeBindings
   * makes it 0, and hasPendingBindings reports whether it is nonzero.
   */
  private long dirtyFlags = -1L;

  public ViewCycleLengthsCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 22 is one more than the highest slot (21), so every entry of sViewsWithIds has room in the
    // array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
  }

  private ViewCycleLengthsCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    // Slots are read by index, so if a view in the layout changes type, the matching cast throws a
    // ClassCastException here.
    this.tvTitle = (com.google.android.material.textview.MaterialTextView) bindings[1];
    this.tvSubtitle = (com.google.android.material.textview.MaterialTextView) bindings[2];
    this.cycleLengthsChart = (com.gartavio.womancalendar.statistics.cycleLengths.chart.CycleLengthsChart) bindings[3];
    this.tvLegend = (com.google.android.material.textview.MaterialTextView) bindings[4];
    this.ivChartSample = (android.widget.ImageView) bindings[5];
    this.ivPremiumLockedChartSample = (android.widget.ImageView) bindings[6];
    this.ivPremiumLockedLoupe = (android.widget.ImageView) bindings[7];
    this.tvPremiumLockedTitle = (com.google.android.material.textview.MaterialTextView) bindings[8];
    this.tvPremiumLockedSubtitle = (com.google.android.material.textview.MaterialTextView) bindings[9];
    this.btnPremiumLocked = (com.google.android.material.button.MaterialButton) bindings[10];
    this.tvDescription = (com.google.android.material.textview.MaterialTextView) bindings[11];
    this.btnUnlock = (com.google.android.material.button.MaterialButton) bindings[12];
    this.groupPremiumLocked = (androidx.constraintlayout.widget.Group) bindings[13];
    this.groupLocked = (androidx.constraintlayout.widget.Group) bindings[14];
    this.groupUnlocked = (androidx.constraintlayout.widget.Group) bindings[15];
    this.loadingView = (android.widget.ImageView) bindings[16];
    this.graphBtn = (com.google.android.material.button.MaterialButton) bindings[17];
    this.chart = (com.gartavio.womancalendar.statistics.cycleLengths.chart.CycleLengthsChart) bindings[18];
    this.chartPlaceholder = (android.widget.ImageView) bindings[19];
    this.loupePlaceholder = (android.widget.ImageView) bindings[20];
    this.editBtn = (com.google.android.material.button.MaterialButton) bindings[21];
    ((View) bindings[0]).setTag(null);
    // Stores this binding on the root view, where the data binding library looks it up for an
    // existing view.
    setRootTag(root);
    // Marks the binding dirty and schedules a pass, so hasPendingBindings is true until
    // executeBindings runs.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    // The lock keeps this clear from interleaving with a concurrent invalidateAll on another
    // thread.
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
    // Only bit 0 is set; with no bound variables, that one bit is enough to mean everything is
    // stale.
    synchronized (this) {
      dirtyFlags = 0x1L;
    }
    // Called outside the lock; the base class schedules the pass that ends in executeBindings.
    requestRebind();
  }
}
