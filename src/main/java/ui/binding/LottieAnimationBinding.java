package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Holds the animation, button and title. Subclasses must pass them in the constructor's order.
 */
public abstract class LottieAnimationBinding extends androidx.databinding.ViewDataBinding {
  // views
  @NonNull
  public final com.airbnb.lottie.LottieAnimationView animationView;
  @NonNull
  public final com.google.android.material.button.MaterialButton button;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView titleView;

  /**
   * _localFieldCount is handed to the base unchanged. The three views have distinct types, so a
   * wrong order fails to compile.
   */
  protected LottieAnimationBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.airbnb.lottie.LottieAnimationView animationView
      , com.google.android.material.button.MaterialButton button
      , androidx.appcompat.widget.AppCompatTextView titleView
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.button = button;
    this.titleView = titleView;
  }
}
