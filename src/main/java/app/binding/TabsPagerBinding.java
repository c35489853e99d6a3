/*
 * Abstract holder for four views of one layout: a ComposeView, a TabLayout, a MaterialToolbar and
 * a ViewPager2, stored by the constructor into public final fields.
 */
package app.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

public abstract class TabsPagerBinding extends androidx.databinding.ViewDataBinding {

  public final ComposeView composeView;

  public final ViewPager2 pager;

  public final TabLayout tabLayout;

  public final MaterialToolbar toolbar;

  /**
   * The pager comes last in the parameter list although it is declared second, so a subclass must
   * follow this parameter order.
   */
  protected TabsPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView composeView, TabLayout tabLayout, MaterialToolbar toolbar, ViewPager2 pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.pager = pager;
  }
}
