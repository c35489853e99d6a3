/*
 * Exposes a calendar view, a month title, a progress bar and save and cancel buttons from an
 * inflated layout. The public constructor maps six slots from the root. The private one casts
 * slots 1 to 5, clears the root's plain tag, stores the binding on the root and invalidates, so
 * one empty pass runs.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.gartavio.calendar.CalendarView;
import com.gartavio.womancalendar.R;

/**
 * Binds ac_calendar_edit. No values are bound; the class only exposes the views the period edit
 * screen uses.
 */
public class AcCalendarEditBinding extends ViewDataBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * R.id.btnCancel maps to 5, so bindings[5] becomes btnCancel.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    // Values are slots in the bindings array. Slot 0 is the root and is not listed here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.calendarView, 1);
    sViewsWithIds.put(R.id.tvMonthTitle, 2);
    sViewsWithIds.put(R.id.pbCalculation, 3);
    sViewsWithIds.put(R.id.btnSave, 4);
    sViewsWithIds.put(R.id.btnCancel, 5);
  }

  public final CalendarView calendarView;
  public final MaterialTextView tvMonthTitle;
  public final ProgressBar pbCalculation;
  public final MaterialButton btnSave;
  public final MaterialButton btnCancel;

  /**
   * Non-zero while a pass is pending; the constructor sets it to 1 through invalidateAll.
   */
  private long dirtyFlags = -1L;

  public AcCalendarEditBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private AcCalendarEditBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    // The cast is to the imported CalendarView class, not android.widget.CalendarView, so a
    // platform calendar with this id would fail it.
    this.calendarView = (CalendarView) bindings[1];
    this.tvMonthTitle = (MaterialTextView) bindings[2];
    this.pbCalculation = (ProgressBar) bindings[3];
    this.btnSave = (MaterialButton) bindings[4];
    this.btnCancel = (MaterialButton) bindings[5];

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
    // Runs outside the lock, so the monitor is not held while the pass is scheduled.
    requestRebind();
  }
}
