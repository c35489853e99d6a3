/*
 * Holds final references to a coordinator root, an app bar, a toolbar and a RecyclerView, the
 * views of a toolbar-and-list screen. A subclass sets them once through the protected constructor
 * after ViewDataBinding has taken the root and binding component.
 */
package app.binding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public abstract class ToolbarListBinding extends androidx.databinding.ViewDataBinding {
  public final AppBarLayout appBarLayout;
  public final CoordinatorLayout coordinatorLayout;
  public final RecyclerView recyclerView;
  public final MaterialToolbar toolbar;

  protected ToolbarListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, CoordinatorLayout coordinatorLayout, RecyclerView recyclerView,
      MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }
}
