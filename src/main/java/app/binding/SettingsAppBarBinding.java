/*
 * Holds final references to the views of a settings screen with an app bar: a coordinator root, a
 * nested scroll view, a toolbar and two SettingsItemView instances. A subclass passes them in
 * through the protected constructor.
 */
package app.binding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.gartavio.womancalendar.settings.ui.SettingsItemView;

public abstract class SettingsAppBarBinding extends androidx.databinding.ViewDataBinding {
  public final AppBarLayout appBarLayout;
  public final CoordinatorLayout coordinatorLayout;
  public final NestedScrollView scrollView;
  public final SettingsItemView itemView1;
  public final SettingsItemView itemView2;
  public final MaterialToolbar toolbar;

  /**
   * itemView1 and itemView2 share a type, so swapping them in a subclass still compiles. Each
   * argument is stored in the field of the same name.
   */
  protected SettingsAppBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, CoordinatorLayout coordinatorLayout, NestedScrollView scrollView,
      SettingsItemView itemView1, SettingsItemView itemView2, MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.scrollView = scrollView;
    this.itemView1 = itemView1;
    this.itemView2 = itemView2;
    this.toolbar = toolbar;
  }
}
