/*
 * Holds non-null references to seven views of one layout, all supplied by a subclass through the
 * constructor. The constructor first hands the binding component, root and local field count to
 * ViewDataBinding, then stores each view in a public final field that never changes afterward.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class CalendarCardBinding extends androidx.databinding.ViewDataBinding {
  // views
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBarLayout;
  @NonNull
  public final com.google.android.material.button.MaterialButton actionButton;
  @NonNull
  public final com.gartavio.calendar.CalendarView calendarView;
  @NonNull
  public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
  @NonNull
  public final com.google.android.material.card.MaterialCardView cardView;
  @NonNull
  public final com.google.android.material.textview.MaterialTextView subtitleView;
  @NonNull
  public final com.google.android.material.textview.MaterialTextView titleView;

  /**
   * Parameters are positional, and subtitleView and titleView share a type, so swapping them would
   * still pass the type check. Callers must follow exactly this order.
   */
  protected CalendarCardBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.google.android.material.appbar.AppBarLayout appBarLayout
      , com.google.android.material.button.MaterialButton actionButton
      , com.gartavio.calendar.CalendarView calendarView
      , androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout
      , com.google.android.material.card.MaterialCardView cardView
      , com.google.android.material.textview.MaterialTextView subtitleView
      , com.google.android.material.textview.MaterialTextView titleView
  ) {
    // ViewDataBinding keeps the root and component itself, so this class only stores views.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.actionButton = actionButton;
    this.calendarView = calendarView;
    this.coordinatorLayout = coordinatorLayout;
    this.cardView = cardView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }
}
