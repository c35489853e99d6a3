/*
 * Holds a layout's Lottie progress animation and its text as final fields, each stored once by the
 * protected constructor from views a subclass has found.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Views of the layout bound by ProgressAnimationBinding, as public final fields.
 */
public abstract class ProgressAnimationBindingBase extends ViewDataBinding {
  public final LottieAnimationView animProgressBar;

  public final MaterialTextView tvCustomizing;

  /**
   * The animation comes first, then the text. The first three arguments go unchanged to
   * ViewDataBinding.
   */
  protected ProgressAnimationBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animProgressBar,
      MaterialTextView tvCustomizing) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animProgressBar = animProgressBar;
    this.tvCustomizing = tvCustomizing;
  }
}
