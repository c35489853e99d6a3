/*
 * Keeps a fragment container and a background image view for a concrete binding, which passes them
 * to the protected constructor after the three arguments forwarded to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

/**
 * Views of the layout bound by BackgroundFragmentBinding, as public final fields.
 */
public abstract class BackgroundBindingBase extends ViewDataBinding {
  public final FragmentContainerView frContainer;

  public final ImageView ivBackground;

  protected BackgroundBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView frContainer,
      ImageView ivBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frContainer = frContainer;
    this.ivBackground = ivBackground;
  }
}
