/*
 * Binds the today cycle summary layout. It exposes twelve views: cards, length and variation
 * labels, CycleAssessmentView indicators, a linked subtitle, an info container and two buttons.
 * mapBindings fills a thirteen-slot array using the static id-to-slot table, and the private
 * constructor casts each slot into its public field. A dirty flag under the object's lock is set
 * by invalidateAll, which requests a rebind, and hasPendingBindings reports it.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartavio.womancalendar.R;

/**
 * Views of layout view_today_cycle_summary, as public final fields.
 */
public class ViewTodayCycleSummaryBinding extends ViewDataBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Each id's value is the index the constructor reads for that field. Adding a view needs a new
   * slot here, a larger array size and a matching read.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Values are slots in the bindings array. Slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cvSelneRo, 1);
    sViewsWithIds.put(R.id.tvCycleLength, 2);
    sViewsWithIds.put(R.id.assessmentCycleLength, 3);
    sViewsWithIds.put(R.id.tvPeriodLength, 4);
    sViewsWithIds.put(R.id.assessmentPeriodLength, 5);
    sViewsWithIds.put(R.id.cvVariation, 6);
    sViewsWithIds.put(R.id.tvVariation, 7);
    sViewsWithIds.put(R.id.assessmentVariation, 8);
    sViewsWithIds.put(R.id.tvSubtitle, 9);
    sViewsWithIds.put(R.id.cycleInfoContainer, 10);
    sViewsWithIds.put(R.id.btnLogPeriod, 11);
    // Slot 12 is the highest, so the array must have 13 entries.
    sViewsWithIds.put(R.id.btnCycleInfo, 12);
  }

  @NonNull
  public final com.google.android.material.card.MaterialCardView cvSelneRo;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView tvCycleLength;

  /**
   * assessmentCycleLength, assessmentPeriodLength and assessmentVariation are all
   * CycleAssessmentView, so a mixed-up slot among them compiles and shows values in the wrong
   * indicator.
   */
  @NonNull
  public final com.gartavio.womancalendar.cycle.extras.CycleAssessmentView assessmentCycleLength;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView tvPeriodLength;

  @NonNull
  public final com.gartavio.womancalendar.cycle.extras.CycleAssessmentView assessmentPeriodLength;

  @NonNull
  public final com.google.android.material.card.MaterialCardView cvVariation;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView tvVariation;

  @NonNull
  public final com.gartavio.womancalendar.cycle.extras.CycleAssessmentView assessmentVariation;

  /**
   * Typed as MaterialLinkedTextView, so the view at this id must be that class or a subclass.
   */
  @NonNull
  public final com.gartavio.womancalendar.extras.MaterialLinkedTextView tvSubtitle;

  @NonNull
  public final android.widget.FrameLayout cycleInfoContainer;

  @NonNull
  public final com.google.android.material.button.MaterialButton btnLogPeriod;

  @NonNull
  public final com.google.android.material.button.MaterialButton btnCycleInfo;

  /**
   * Initialized to all bits after the super call, then set to 1 by the constructor's
   * invalidateAll.
   */
  private long dirtyFlags = -1L;

  public ViewTodayCycleSummaryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Size 13 is one root plus twelve views, matching slots 0 to 12.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private ViewTodayCycleSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 0 because no variables are observed.
    super(bindingComponent, root, 0);
    this.cvSelneRo = (com.google.android.material.card.MaterialCardView) bindings[1];
    this.tvCycleLength = (com.google.android.material.textview.MaterialTextView) bindings[2];
    this.assessmentCycleLength = (com.gartavio.womancalendar.cycle.extras.CycleAssessmentView) bindings[3];
    this.tvPeriodLength = (com.google.android.material.textview.MaterialTextView) bindings[4];
    this.assessmentPeriodLength = (com.gartavio.womancalendar.cycle.extras.CycleAssessmentView) bindings[5];
    this.cvVariation = (com.google.android.material.card.MaterialCardView) bindings[6];
    this.tvVariation = (com.google.android.material.textview.MaterialTextView) bindings[7];
    this.assessmentVariation = (com.gartavio.womancalendar.cycle.extras.CycleAssessmentView) bindings[8];
    // Each cast throws ClassCastException if the layout's view at that slot is a different class.
    this.tvSubtitle = (com.gartavio.womancalendar.extras.MaterialLinkedTextView) bindings[9];
    this.cycleInfoContainer = (android.widget.FrameLayout) bindings[10];
    this.btnLogPeriod = (com.google.android.material.button.MaterialButton) bindings[11];
    this.btnCycleInfo = (com.google.android.material.button.MaterialButton) bindings[12];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // The last step leaves the flag at 1 and a rebind scheduled.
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
      // Only the read happens under the lock; false is returned after it is released.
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
    // Scheduled outside the lock, after the flag write.
    requestRebind();
  }
}
