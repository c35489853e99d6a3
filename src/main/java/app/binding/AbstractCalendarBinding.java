/*
 * Holds direct references to the views of a calendar screen layout, so code using the binding
 * reaches each view through a field instead of looking it up. A concrete subclass finds every view
 * and passes it to the protected constructor. That constructor first hands the binding component,
 * root view and local field count to ViewDataBinding, then stores the eight views in final fields
 * that never change after construction.
 */
package app.binding;

public abstract class AbstractCalendarBinding extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;
    @androidx.annotation.NonNull
    public final com.gartavio.calendar.CalendarView calendarView;
    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton confirmButton;
    @androidx.annotation.NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;
    @androidx.annotation.NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton fab;
    @androidx.annotation.NonNull
    public final com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton extendedFab;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout header;
    @androidx.annotation.NonNull
    public final android.widget.ProgressBar progressBar;

    /**
     * Every field here is marked NonNull, so a subclass must supply a real view for each of the
     * eight parameters. The constructor does not check this itself, and a null passed here would
     * only surface later when a caller uses the field.
     */
    protected AbstractCalendarBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBar
        , com.gartavio.calendar.CalendarView calendarView
        , com.google.android.material.button.MaterialButton confirmButton
        , androidx.coordinatorlayout.widget.CoordinatorLayout coordinator
        , com.google.android.material.floatingactionbutton.FloatingActionButton fab
        , com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton extendedFab
        , android.widget.LinearLayout header
        , android.widget.ProgressBar progressBar
    ) {
        // Java requires this call to come before the field assignments. ViewDataBinding records
        // the root view and the number of observable local fields the binding tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.calendarView = calendarView;
        this.confirmButton = confirmButton;
        this.coordinator = coordinator;
        this.fab = fab;
        this.extendedFab = extendedFab;
        this.header = header;
        this.progressBar = progressBar;
    }

}
