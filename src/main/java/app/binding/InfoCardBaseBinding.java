/*
 * Holds typed references to an info card layout's views: a button, the root constraint layout, a
 * Material card, a guideline, an image and five text labels. A concrete subclass finds the views
 * and passes them to the protected constructor. That constructor forwards the binding component,
 * root and observable-field count to ViewDataBinding before storing each one in a final field.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class InfoCardBaseBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MaterialCardView cardView;

  /**
   * An invisible positioning reference within the ConstraintLayout; it draws nothing and only
   * places the views constrained to it.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MaterialTextView labelOne;

  @NonNull
  public final MaterialTextView labelTwo;

  @NonNull
  public final MaterialTextView labelThree;

  @NonNull
  public final MaterialTextView labelFour;

  @NonNull
  public final MaterialTextView labelFive;

  /**
   * The five MaterialTextView parameters share one type, so their order here is the only thing
   * tying each label field to its view.
   */
  protected InfoCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton actionButton, ConstraintLayout rootLayout, MaterialCardView cardView,
      Guideline guideline, ImageView imageView, MaterialTextView labelOne,
      MaterialTextView labelTwo, MaterialTextView labelThree, MaterialTextView labelFour,
      MaterialTextView labelFive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.rootLayout = rootLayout;
    this.cardView = cardView;
    this.guideline = guideline;
    this.imageView = imageView;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
  }
}
