/*
 * Base binding with two final fields, a loading view and a ViewPager2, both set once by the
 * constructor. vLoading is typed as a plain View, so any kind of view can fill that slot.
 */
package ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Views of the layout bound by LoadingPagerBinding, as public final fields.
 */
public abstract class LoadingPagerBindingBase extends ViewDataBinding {
    public final View vLoading;
    public final ViewPager2 viewPager;

    protected LoadingPagerBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            View vLoading,
            ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vLoading = vLoading;
        this.viewPager = viewPager;
    }
}
