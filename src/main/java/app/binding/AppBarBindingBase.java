/*
 * Holds an app bar layout, its toolbar, a scrollable content view and a linear container as final
 * fields that a concrete binding fills through the protected constructor, which forwards the first
 * three arguments to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Views of the layout bound by ScrollableAppBarBinding, as public final fields.
 */
public abstract class AppBarBindingBase extends ViewDataBinding {
  public final AppBarLayout appbar;

  public final LinearLayout container;

  public final NestedScrollView scrollableContent;

  public final MaterialToolbar toolbar;

  /**
   * No view argument is checked for null; each is stored exactly as passed.
   */
  protected AppBarBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar,
      LinearLayout container,
      NestedScrollView scrollableContent,
      MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.container = container;
    this.scrollableContent = scrollableContent;
    this.toolbar = toolbar;
  }
}
