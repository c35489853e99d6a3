/*
 * Holds final references to a Lottie animation view, a Material button and a text view. A subclass
 * passes them to the protected constructor after ViewDataBinding has taken the root view and
 * binding component.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

public abstract class LottieButtonBinding extends androidx.databinding.ViewDataBinding {
  public final LottieAnimationView animationView;
  public final MaterialButton button;
  public final AppCompatTextView textView;

  protected LottieButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView, MaterialButton button, AppCompatTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.button = button;
    this.textView = textView;
  }
}
