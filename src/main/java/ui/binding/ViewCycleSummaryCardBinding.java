/*
 * Exposes each view of one inflated layout that has an id as a public final field of a
 * ViewDataBinding. The public constructor has mapBindings fill a 13-slot array. The private
 * constructor casts slots 1 to 12 into the fields, and the root in slot 0 is only tagged. The
 * binding has one dirty bit: invalidateAll sets it and schedules a pass, executeBindings clears
 * it, and hasPendingBindings reports it.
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
 * Views of layout view_cycle_summary_card, as public final fields.
 */
public class ViewCycleSummaryCardBinding extends ViewDataBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // No layout is included, so mapBindings gets null and builds no nested binding.
    sIncludes = null;
    // Values are slots in the bindings array. Slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btnSummaryProfile, 1);
    sViewsWithIds.put(R.id.tvCycleLength, 2);
    sViewsWithIds.put(R.id.cycleLengthAssessment, 3);
    sViewsWithIds.put(R.id.tvPeriodLength, 4);
    sViewsWithIds.put(R.id.periodLengthAssessment, 5);
    sViewsWithIds.put(R.id.cvVariation, 6);
    sViewsWithIds.put(R.id.tvVariation, 7);
    sViewsWithIds.put(R.id.variationAssessment, 8);
    sViewsWithIds.put(R.id.tvSubtitle, 9);
    sViewsWithIds.put(R.id.contentContainer, 10);
    sViewsWithIds.put(R.id.btnLogPeriod, 11);
    sViewsWithIds.put(R.id.summaryContainer, 12);
  }

  /**
   * Each field is typed by the view the layout declares. The matching cast in the private
   * constructor throws ClassCastException if the layout's view has a different type.
   */
  @NonNull
  public final com.google.android.material.button.MaterialButton btnSummaryProfile;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView tvCycleLength;

  @NonNull
  public final com.gartavio.womancalendar.cycle.extras.CycleAssessmentView cycleLengthAssessment;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView tvPeriodLength;

  @NonNull
  public final com.gartavio.womancalendar.cycle.extras.CycleAssessmentView periodLengthAssessment;

  @NonNull
  public final com.google.android.material.card.MaterialCardView cvVariation;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView tvVariation;

  @NonNull
  public final com.gartavio.womancalendar.cycle.extras.CycleAssessmentView variationAssessment;

  @NonNull
  public final com.gartavio.womancalendar.extras.MaterialLinkedTextView tvSubtitle;

  @NonNull
  public final android.widget.FrameLayout contentContainer;

  @NonNull
  public final com.google.android.material.button.MaterialButton btnLogPeriod;

  @NonNull
  public final android.widget.FrameLayout summaryContainer;

  /**
   * Starts with every bit set and is narrowed to bit 0 by invalidateAll in the constructor.
   */
  private long dirtyFlags = -1L;

  public ViewCycleSummaryCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 slots hold the root at 0 and the twelve ids at 1 to 12.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private ViewCycleSummaryCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observed local fields, since the layout binds no variables.
    super(bindingComponent, root, 0);
    this.btnSummaryProfile = (com.google.android.material.button.MaterialButton) bindings[1];
    this.tvCycleLength = (com.google.android.material.textview.MaterialTextView) bindings[2];
    this.cycleLengthAssessment = (com.gartavio.womancalendar.cycle.extras.CycleAssessmentView) bindings[3];
    this.tvPeriodLength = (com.google.android.material.textview.MaterialTextView) bindings[4];
    this.periodLengthAssessment = (com.gartavio.womancalendar.cycle.extras.CycleAssessmentView) bindings[5];
    this.cvVariation = (com.google.android.material.card.MaterialCardView) bindings[6];
    this.tvVariation = (com.google.android.material.textview.MaterialTextView) bindings[7];
    this.variationAssessment = (com.gartavio.womancalendar.cycle.extras.CycleAssessmentView) bindings[8];
    this.tvSubtitle = (com.gartavio.womancalendar.extras.MaterialLinkedTextView) bindings[9];
    this.contentContainer = (android.widget.FrameLayout) bindings[10];
    this.btnLogPeriod = (com.google.android.material.button.MaterialButton) bindings[11];
    this.summaryContainer = (android.widget.FrameLayout) bindings[12];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Leaves the flag set and a pass scheduled, so executeBindings runs once after construction.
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
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }
}
