/*
 * Base binding that exposes ten views of a screen layout as public final fields assigned only in
 * the constructor: a custom calendar view, day info and prediction views, an app bar, a toolbar, a
 * coordinator, an overlay and three buttons. A concrete binding maps the layout and passes the
 * views here. ViewDataBinding receives the component, root and local field count unchanged.
 */
package app.binding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.gartavio.calendar.CalendarView;
import com.gartavio.womancalendar.dayinfo.ui.DayInfoView;
import com.gartavio.womancalendar.prediction.top.UpdatingPredictionsTopView;

import androidx.databinding.ViewDataBinding;

public abstract class CalendarScreenBinding extends ViewDataBinding {

    public final UpdatingPredictionsTopView topView;

    public final AppBarLayout appBar;

    public final CalendarView calendarView;

    public final MaterialButton todayButton;

    public final CoordinatorLayout coordinator;

    /**
     * Typed as a plain View, so any view passed in this position is accepted.
     */
    public final View overlayView;

    public final DayInfoView dayInfoView;

    public final FloatingActionButton addButton;

    public final ExtendedFloatingActionButton extendedButton;

    public final MaterialToolbar toolbar;

    /**
     * Parameter order must match what the subclass passes. ExtendedFloatingActionButton is itself
     * a MaterialButton, so it would also fit the todayButton slot, and a mix-up between the two
     * would compile.
     */
    protected CalendarScreenBinding(
            final Object bindingComponent,
            final View root,
            final int localFieldCount,
            final UpdatingPredictionsTopView topView,
            final AppBarLayout appBar,
            final CalendarView calendarView,
            final MaterialButton todayButton,
            final CoordinatorLayout coordinator,
            final View overlayView,
            final DayInfoView dayInfoView,
            final FloatingActionButton addButton,
            final ExtendedFloatingActionButton extendedButton,
            final MaterialToolbar toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.topView = topView;
        this.appBar = appBar;
        this.calendarView = calendarView;
        this.todayButton = todayButton;
        this.coordinator = coordinator;
        this.overlayView = overlayView;
        this.dayInfoView = dayInfoView;
        this.addButton = addButton;
        this.extendedButton = extendedButton;
        this.toolbar = toolbar;
    }
}
