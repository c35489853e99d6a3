/*
 * Abstract holder for the twelve views of a loading layout: a Lottie animation, two
 * ConstraintLayouts, four AppCompatImageViews, two NotScrollableHorizontalScrollViews and three
 * MaterialTextViews. The constructor stores each view once into a public final field, and a
 * subclass locates the views and supplies them.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;
import com.gartavio.womancalendar.onboarding.app.step.loading.NotScrollableHorizontalScrollView;

public abstract class LoadingScrollBinding extends androidx.databinding.ViewDataBinding {

  public final LottieAnimationView animation;

  public final AppCompatImageView firstLineImageOne;

  public final AppCompatImageView firstLineImageTwo;

  public final NotScrollableHorizontalScrollView firstScroll;

  public final ConstraintLayout progressLayout;

  public final ConstraintLayout rootLayout;

  public final AppCompatImageView secondLineImageOne;

  public final AppCompatImageView secondLineImageTwo;

  public final NotScrollableHorizontalScrollView secondScroll;

  public final MaterialTextView percentText;

  public final MaterialTextView progressText;

  public final MaterialTextView titleText;

  /**
   * Parameters are grouped by type (animation, the two layouts, four images, two scroll views,
   * three texts) and differ from the field order. A subclass must follow this list, because
   * swapping two same-typed arguments would compile yet bind the wrong view.
   */
  protected LoadingScrollBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animation, ConstraintLayout progressLayout, ConstraintLayout rootLayout,
      AppCompatImageView firstLineImageOne, AppCompatImageView firstLineImageTwo,
      AppCompatImageView secondLineImageOne, AppCompatImageView secondLineImageTwo,
      NotScrollableHorizontalScrollView firstScroll,
      NotScrollableHorizontalScrollView secondScroll, MaterialTextView percentText,
      MaterialTextView progressText, MaterialTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animation = animation;
    this.firstLineImageOne = firstLineImageOne;
    this.firstLineImageTwo = firstLineImageTwo;
    this.firstScroll = firstScroll;
    this.progressLayout = progressLayout;
    this.rootLayout = rootLayout;
    this.secondLineImageOne = secondLineImageOne;
    this.secondLineImageTwo = secondLineImageTwo;
    this.secondScroll = secondScroll;
    this.percentText = percentText;
    this.progressText = progressText;
    this.titleText = titleText;
  }
}
