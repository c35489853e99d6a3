/*
 * Adds a background image to a container binding and keeps its root layout and fragment container
 * as fields of its own.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class FragmentContainerBaseBinding extends ui.binding.ContainerBinding {
  public final FragmentContainerView fragmentContainer;

  public final ImageView ivBackground;

  public final ConstraintLayout rootLayout;

  protected FragmentContainerBaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, FragmentContainerView fragmentContainer,
      ImageView ivBackground) {
    // The same two references go to the parent constructor and are then also stored in this
    // class's fields.
    super(_bindingComponent, _root, _localFieldCount, rootLayout, fragmentContainer);
    this.rootLayout = rootLayout;
    this.fragmentContainer = fragmentContainer;
    this.ivBackground = ivBackground;
  }
}
