/*
 * Holds non-null references to ten views of one layout, including a toolbar, an app bar, a
 * calendar view, a day info view and two add buttons. A subclass supplies every view through the
 * constructor. The constructor forwards the binding component, root and local field count to
 * ViewDataBinding, then stores each view in a public final field.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class CalendarScreenBinding extends androidx.databinding.ViewDataBinding {
  // views
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBarLayout;
  @NonNull
  public final com.google.android.material.button.MaterialButton actionButton;
  @NonNull
  public final com.gartavio.calendar.CalendarView calendarView;
  @NonNull
  public final com.google.android.material.floatingactionbutton.FloatingActionButton addButton;
  @NonNull
  public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
  @NonNull
  public final com.gartavio.womancalendar.dayinfo.ui.DayInfoView dayInfoView;
  @NonNull
  public final com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton extendedAddButton;
  /**
   * Typed as plain View, so any widget class can fill this field.
   */
  @NonNull
  public final View overlayView;
  @NonNull
  public final com.gartavio.womancalendar.prediction.top.UpdatingPredictionsTopView predictionsTopView;
  @NonNull
  public final com.google.android.material.appbar.MaterialToolbar toolbar;

  /**
   * Parameters come in a different order from the field declarations, starting with
   * predictionsTopView and ending with toolbar. Because overlayView is a plain View, a misplaced
   * view in that position would still be accepted, so callers must follow this order exactly.
   */
  protected CalendarScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.gartavio.womancalendar.prediction.top.UpdatingPredictionsTopView predictionsTopView
      , com.google.android.material.appbar.AppBarLayout appBarLayout
      , com.gartavio.calendar.CalendarView calendarView
      , com.google.android.material.button.MaterialButton actionButton
      , androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout
      , View overlayView
      , com.gartavio.womancalendar.dayinfo.ui.DayInfoView dayInfoView
      , com.google.android.material.floatingactionbutton.FloatingActionButton addButton
      , com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton extendedAddButton
      , com.google.android.material.appbar.MaterialToolbar toolbar
  ) {
    // The superclass keeps the root and component, and the assignments below only store the views.
    super(_bindingComponent, _root, _localFieldCount);
    this.predictionsTopView = predictionsTopView;
    this.appBarLayout = appBarLayout;
    this.calendarView = calendarView;
    this.actionButton = actionButton;
    this.coordinatorLayout = coordinatorLayout;
    this.overlayView = overlayView;
    this.dayInfoView = dayInfoView;
    this.addButton = addButton;
    this.extendedAddButton = extendedAddButton;
    this.toolbar = toolbar;
  }
}
