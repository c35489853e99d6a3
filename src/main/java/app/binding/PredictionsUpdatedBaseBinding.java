/*
 * Holds the views of a predictions status layout as final fields, stored once by the protected
 * constructor from views a subclass has already found. They are a Lottie check animation, a
 * circular progress indicator, two status texts and two ConstraintLayouts.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

/**
 * Views of the layout bound by PredictionsUpdatedBinding, as public final fields.
 */
public abstract class PredictionsUpdatedBaseBinding extends ViewDataBinding {
  public final LottieAnimationView animCheck;

  public final ConstraintLayout clPredictionsText;

  public final ConstraintLayout rootLayout;

  public final CircularProgressIndicator progressIndicator;

  public final MaterialTextView tvPredictionsUpdated;

  public final MaterialTextView tvUpdatingPredictions;

  /**
   * Two ConstraintLayout and two MaterialTextView arguments share types. Swapping
   * clPredictionsText with rootLayout, or the two status texts with each other, compiles but binds
   * the wrong view.
   */
  protected PredictionsUpdatedBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animCheck,
      ConstraintLayout clPredictionsText,
      ConstraintLayout rootLayout,
      CircularProgressIndicator progressIndicator,
      MaterialTextView tvPredictionsUpdated,
      MaterialTextView tvUpdatingPredictions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animCheck = animCheck;
    this.clPredictionsText = clPredictionsText;
    this.rootLayout = rootLayout;
    this.progressIndicator = progressIndicator;
    this.tvPredictionsUpdated = tvPredictionsUpdated;
    this.tvUpdatingPredictions = tvUpdatingPredictions;
  }
}
