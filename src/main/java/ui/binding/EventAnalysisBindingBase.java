/*
 * Exposes the analysis card, empty-data view, chart list, horizontal scroller and toolbar of
 * ac_note_analysis as typed fields; EventAnalysisBinding only forwards to the public constructor.
 * mapBindings fills a six-slot array, and the private constructor casts it into the fields. It
 * then clears the root's plain tag, tags the root with this binding and marks the binding dirty.
 * dirtyFlags, under the instance lock, records whether a binding pass is due.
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
 * Views of layout ac_note_analysis, as public final fields.
 */
public class EventAnalysisBindingBase extends ViewDataBinding {

  /**
   * Set to null in the static block because the layout has no included layouts.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Values are slots in the bindings array. Slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.analysisCard, 1);
    sViewsWithIds.put(R.id.emptyData, 2);
    sViewsWithIds.put(R.id.rvCharts, 3);
    sViewsWithIds.put(R.id.horizontalScroll, 4);
    sViewsWithIds.put(R.id.toolbar, 5);
  }

  @NonNull
  public final com.gartavio.womancalendar.statistics.analysis.card.EventAnalysisCardView analysisCard;

  @NonNull
  public final com.gartavio.womancalendar.extras.empty.EmptyDataView emptyData;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvCharts;

  @NonNull
  public final com.gartavio.womancalendar.extras.CustomHorizontalScrollView horizontalScroll;

  @NonNull
  public final com.google.android.material.appbar.MaterialToolbar toolbar;

  /**
   * Starts at -1, so hasPendingBindings is true from construction until the first executeBindings.
   */
  private long dirtyFlags = -1L;

  public EventAnalysisBindingBase(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: the root at 0 plus slots 1 to 5 from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private EventAnalysisBindingBase(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.analysisCard = (com.gartavio.womancalendar.statistics.analysis.card.EventAnalysisCardView) bindings[1];
    this.emptyData = (com.gartavio.womancalendar.extras.empty.EmptyDataView) bindings[2];
    this.rvCharts = (androidx.recyclerview.widget.RecyclerView) bindings[3];
    this.horizontalScroll = (com.gartavio.womancalendar.extras.CustomHorizontalScrollView) bindings[4];
    this.toolbar = (com.google.android.material.appbar.MaterialToolbar) bindings[5];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Runs last, after all fields are set: it sets dirtyFlags to 1 and schedules a pass through
    // requestRebind.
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
    // Called outside the lock, so the lock is held only while the flag changes.
    requestRebind();
  }
}
