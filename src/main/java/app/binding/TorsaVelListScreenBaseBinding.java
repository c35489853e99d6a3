/*
 * Exposes the views of a screen that shows a TorsaVelListView in a scroll container under an app
 * bar, with texts for an action, an empty state, a hint and a footer, as final public fields the
 * constructor sets once.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;
import com.gartavio.womancalendar.story.list.uuids.ui.TorsaVelListView;

public abstract class TorsaVelListScreenBaseBinding extends ViewDataBinding {
  public final AppBarLayout appBarLayout;

  public final ConstraintLayout rootLayout;

  public final CoordinatorLayout coordinatorLayout;

  public final NestedScrollView scrollContainer;

  public final TorsaVelListView torsaVelList;

  public final MaterialToolbar topAppBar;

  public final MaterialTextView tvAction;

  public final MaterialTextView tvEmptySubtitle;

  public final MaterialTextView tvEmptyTitle;

  public final MaterialTextView tvFooter;

  public final MaterialTextView tvHint;

  /**
   * Five MaterialTextView parameters follow the order action, empty subtitle, empty title, footer,
   * hint, so the subtitle comes before the title; a subclass that passes them in another order
   * still compiles but puts each text in the wrong view.
   */
  protected TorsaVelListScreenBaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, ConstraintLayout rootLayout,
      CoordinatorLayout coordinatorLayout, NestedScrollView scrollContainer,
      TorsaVelListView torsaVelList, MaterialToolbar topAppBar, MaterialTextView tvAction,
      MaterialTextView tvEmptySubtitle, MaterialTextView tvEmptyTitle, MaterialTextView tvFooter,
      MaterialTextView tvHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.rootLayout = rootLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.scrollContainer = scrollContainer;
    this.torsaVelList = torsaVelList;
    this.topAppBar = topAppBar;
    this.tvAction = tvAction;
    this.tvEmptySubtitle = tvEmptySubtitle;
    this.tvEmptyTitle = tvEmptyTitle;
    this.tvFooter = tvFooter;
    this.tvHint = tvHint;
  }
}
