/*
 * Adapts fr_calendar to CalendarScreenBinding, which holds the typed view fields the calendar
 * screen uses. The public constructor has mapBindings gather the root and nine views found by id
 * into a ten-slot array. The private one casts each slot, passes them in the superclass's
 * parameter order, then replaces the root's layout tag with this binding and marks it dirty.
 * invalidateAll, executeBindings and hasPendingBindings coordinate only through the dirtyFlags
 * field.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.gartavio.calendar.CalendarView;
import com.gartavio.womancalendar.R;
import com.gartavio.womancalendar.dayinfo.ui.DayInfoView;
import com.gartavio.womancalendar.prediction.top.UpdatingPredictionsTopView;

/**
 * Binds fr_calendar. No values are bound; the class only exposes the views. The root
 * CoordinatorLayout is slot 0.
 */
public class FrCalendarBinding extends CalendarScreenBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Values are slots in the bindings array. Slot 0 is the root and is not listed here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.predictionsTopView, 1);
    sViewsWithIds.put(R.id.appBarLayout, 2);
    sViewsWithIds.put(R.id.calendarView, 3);
    sViewsWithIds.put(R.id.actionButton, 4);
    sViewsWithIds.put(R.id.overlayView, 5);
    sViewsWithIds.put(R.id.dayInfoView, 6);
    sViewsWithIds.put(R.id.addButton, 7);
    sViewsWithIds.put(R.id.extendedAddButton, 8);
    sViewsWithIds.put(R.id.toolbar, 9);
  }

  /**
   * Any non-zero value means a pass is pending; the constructor's invalidateAll turns this -1 into
   * 1 before the first executeBindings clears it.
   */
  private long dirtyFlags = -1L;

  public FrCalendarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Size 10 is the highest slot in the table, 9, plus one.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private FrCalendarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The cast order must match the superclass constructor: for example, the root
    // CoordinatorLayout from slot 0 is the fifth view, and overlayView from slot 5 is passed as a
    // plain View.
    super(bindingComponent, root, 0
        , (UpdatingPredictionsTopView) bindings[1]
        , (AppBarLayout) bindings[2]
        , (CalendarView) bindings[3]
        , (MaterialButton) bindings[4]
        , (CoordinatorLayout) bindings[0]
        , (View) bindings[5]
        , (DayInfoView) bindings[6]
        , (FloatingActionButton) bindings[7]
        , (ExtendedFloatingActionButton) bindings[8]
        , (MaterialToolbar) bindings[9]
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
    // Repeated calls before the scheduled pass runs only set the flag to 1 again.
    requestRebind();
  }
}
