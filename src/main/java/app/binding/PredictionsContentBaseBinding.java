/*
 * Exposes the views of a predictions status block, an animation, a container and five text views,
 * as final public fields the constructor sets once.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;

public abstract class PredictionsContentBaseBinding extends ViewDataBinding {
  public final LottieAnimationView animCheck;

  public final LinearLayout llContainer;

  public final MaterialTextView tvFirstSubtitle;

  public final MaterialTextView tvPredictionsUpdated;

  public final MaterialTextView tvSecondSubtitle;

  public final MaterialTextView tvThirdSubtitle;

  public final MaterialTextView tvUpdatingPredictions;

  /**
   * All five text parameters are MaterialTextView and come in the order first subtitle,
   * predictions updated, second subtitle, third subtitle, updating predictions, so the two status
   * texts sit between the subtitles; a wrong order compiles and swaps texts.
   */
  protected PredictionsContentBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animCheck, LinearLayout llContainer, MaterialTextView tvFirstSubtitle,
      MaterialTextView tvPredictionsUpdated, MaterialTextView tvSecondSubtitle,
      MaterialTextView tvThirdSubtitle, MaterialTextView tvUpdatingPredictions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animCheck = animCheck;
    this.llContainer = llContainer;
    this.tvFirstSubtitle = tvFirstSubtitle;
    this.tvPredictionsUpdated = tvPredictionsUpdated;
    this.tvSecondSubtitle = tvSecondSubtitle;
    this.tvThirdSubtitle = tvThirdSubtitle;
    this.tvUpdatingPredictions = tvUpdatingPredictions;
  }
}
