/*
 * Abstract holder for five views of a tabbed screen: an app bar, a button, tabs, a toolbar and a
 * view pager. A subclass sets each of them once through the constructor.
 */
package ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

/**
 * Views of the layout bound by CoordinatorTabsBinding, as public final fields.
 */
public abstract class AcBackupHelpBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final MaterialButton button;
    public final TabLayout tabs;
    public final MaterialToolbar topAppBar;
    public final ViewPager2 viewPager;

    /**
     * Passes the component, the root and the count of observed fields to ViewDataBinding, then
     * stores each view as given; no cast or lookup happens here.
     */
    protected AcBackupHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppBarLayout appBar,
            MaterialButton button,
            TabLayout tabs,
            MaterialToolbar topAppBar,
            ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.button = button;
        this.tabs = tabs;
        this.topAppBar = topAppBar;
        this.viewPager = viewPager;
    }
}
