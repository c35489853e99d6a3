/*
 * Holds a card layout's root, icon and message text as final fields, stored once by the protected
 * constructor from views a subclass has already found.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * Views of the layout bound by MessageCardBinding, as public final fields.
 */
public abstract class MessageCardBindingBase extends ViewDataBinding {
  public final ConstraintLayout clRoot;

  public final ImageView ivIcon;

  public final MaterialTextView tvMessage;

  /**
   * The three views are stored in parameter order. The first three arguments go unchanged to
   * ViewDataBinding.
   */
  protected MessageCardBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot,
      ImageView ivIcon,
      MaterialTextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.ivIcon = ivIcon;
    this.tvMessage = tvMessage;
  }
}
