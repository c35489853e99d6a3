/*
 * Holds the views of a screen with an app bar and toolbar, a RecyclerView, an action button and a
 * fragment container inside a CoordinatorLayout, as final public fields set once by the
 * constructor.
 */
package app.binding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public abstract class ToolbarRecyclerBaseBinding extends ViewDataBinding {
  public final AppBarLayout appBarLayout;

  public final MaterialButton btnAction;

  public final CoordinatorLayout coordinatorLayout;

  public final FragmentContainerView fragmentContainer;

  public final RecyclerView rvItems;

  public final MaterialToolbar topAppBar;

  /**
   * Each parameter has a different view type, none assignable to another, so a subclass passing
   * them in the wrong order fails to compile instead of swapping views.
   */
  protected ToolbarRecyclerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, MaterialButton btnAction, CoordinatorLayout coordinatorLayout,
      FragmentContainerView fragmentContainer, RecyclerView rvItems, MaterialToolbar topAppBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.btnAction = btnAction;
    this.coordinatorLayout = coordinatorLayout;
    this.fragmentContainer = fragmentContainer;
    this.rvItems = rvItems;
    this.topAppBar = topAppBar;
  }
}
