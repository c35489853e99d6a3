/*
 * Holds the Compose slot, tab strip, toolbar and pager of a tabbed screen as final fields, set
 * once by a subclass through the protected constructor.
 */
package ui.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

/**
 * Views of the layout bound by ComposeTabsBinding, as public final fields.
 */
public abstract class ComposeTabsBindingBase extends ViewDataBinding {
    public final ComposeView slotMCompose;
    public final TabLayout tabLayout;
    public final MaterialToolbar topAppBar;
    public final ViewPager2 viewPager;

    /**
     * All four view arguments have distinct types, so passing them in the wrong order fails to
     * compile.
     */
    protected ComposeTabsBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            ComposeView slotMCompose,
            TabLayout tabLayout,
            MaterialToolbar topAppBar,
            ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.slotMCompose = slotMCompose;
        this.tabLayout = tabLayout;
        this.topAppBar = topAppBar;
        this.viewPager = viewPager;
    }
}
