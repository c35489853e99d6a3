package app.binding;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public abstract class PagerBinding extends androidx.databinding.ViewDataBinding {

  public final ViewPager2 pager;

  public final View overlayView;

  /**
   * overlayView comes first and is a plain View, so the pager itself would also fit that slot.
   */
  protected PagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View overlayView, ViewPager2 pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.overlayView = overlayView;
    this.pager = pager;
  }
}
