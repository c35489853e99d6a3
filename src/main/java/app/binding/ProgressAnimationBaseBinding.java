package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the views for the progress screen as public final fields.
 */
public abstract class ProgressAnimationBaseBinding extends ViewDataBinding {
  public final LottieAnimationView animProgress;

  public final ConstraintLayout clRoot;

  public final CircularProgressIndicator progressIndicator;

  public final MaterialTextView tvMessage;

  /**
   * The four parameters have distinct types, so a wrong argument order fails to compile.
   */
  protected ProgressAnimationBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animProgress, ConstraintLayout clRoot,
      CircularProgressIndicator progressIndicator, MaterialTextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animProgress = animProgress;
    this.clRoot = clRoot;
    this.progressIndicator = progressIndicator;
    this.tvMessage = tvMessage;
  }
}
