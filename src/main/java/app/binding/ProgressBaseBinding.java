/*
 * Holds typed references to a progress layout: a button, four linear progress indicators, eight
 * shaped images, the root constraint layout, four labels, a status text and six value texts.
 * Nothing here sets progress, images or text. A concrete subclass maps the twenty-five views and
 * hands them to the protected constructor. That constructor forwards the binding component, root
 * and observable-field count to ViewDataBinding and then stores each reference in a final field.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

public abstract class ProgressBaseBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton actionButton;

  /**
   * A LinearProgressIndicator draws a horizontal bar filled in proportion to its progress over its
   * max, or an animated bar when set to indeterminate.
   */
  @NonNull
  public final LinearProgressIndicator progressFirst;

  @NonNull
  public final LinearProgressIndicator progressSecond;

  @NonNull
  public final LinearProgressIndicator progressThird;

  @NonNull
  public final LinearProgressIndicator progressFourth;

  /**
   * Eight ShapeableImageView fields follow; each clips its image to its own shape appearance.
   */
  @NonNull
  public final ShapeableImageView photoOne;

  @NonNull
  public final ShapeableImageView photoTwo;

  @NonNull
  public final ShapeableImageView photoThree;

  @NonNull
  public final ShapeableImageView photoFour;

  @NonNull
  public final ShapeableImageView photoFive;

  @NonNull
  public final ShapeableImageView photoSix;

  @NonNull
  public final ShapeableImageView photoSeven;

  @NonNull
  public final ShapeableImageView photoEight;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MaterialTextView labelOne;

  @NonNull
  public final MaterialTextView labelTwo;

  @NonNull
  public final MaterialTextView labelThree;

  @NonNull
  public final MaterialTextView labelFour;

  /**
   * This is a plain TextView, unlike the other text fields, which are MaterialTextView. Since
   * MaterialTextView extends TextView, only TextView methods apply to all eleven text fields
   * alike.
   */
  @NonNull
  public final TextView statusText;

  @NonNull
  public final MaterialTextView valueOne;

  @NonNull
  public final MaterialTextView valueTwo;

  @NonNull
  public final MaterialTextView valueThree;

  @NonNull
  public final MaterialTextView valueFour;

  @NonNull
  public final MaterialTextView valueFive;

  @NonNull
  public final MaterialTextView valueSix;

  /**
   * Parameters of one type come in runs: four indicators, eight images, four labels and six
   * values. Their order is the only link between each field and its view, and a swap within a run
   * compiles without error.
   */
  protected ProgressBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton actionButton, LinearProgressIndicator progressFirst,
      LinearProgressIndicator progressSecond, LinearProgressIndicator progressThird,
      LinearProgressIndicator progressFourth, ShapeableImageView photoOne,
      ShapeableImageView photoTwo, ShapeableImageView photoThree, ShapeableImageView photoFour,
      ShapeableImageView photoFive, ShapeableImageView photoSix, ShapeableImageView photoSeven,
      ShapeableImageView photoEight, ConstraintLayout rootLayout, MaterialTextView labelOne,
      MaterialTextView labelTwo, MaterialTextView labelThree, MaterialTextView labelFour,
      TextView statusText, MaterialTextView valueOne, MaterialTextView valueTwo,
      MaterialTextView valueThree, MaterialTextView valueFour, MaterialTextView valueFive,
      MaterialTextView valueSix) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.progressFirst = progressFirst;
    this.progressSecond = progressSecond;
    this.progressThird = progressThird;
    this.progressFourth = progressFourth;
    this.photoOne = photoOne;
    this.photoTwo = photoTwo;
    this.photoThree = photoThree;
    this.photoFour = photoFour;
    this.photoFive = photoFive;
    this.photoSix = photoSix;
    this.photoSeven = photoSeven;
    this.photoEight = photoEight;
    this.rootLayout = rootLayout;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.statusText = statusText;
    this.valueOne = valueOne;
    this.valueTwo = valueTwo;
    this.valueThree = valueThree;
    this.valueFour = valueFour;
    this.valueFive = valueFive;
    this.valueSix = valueSix;
  }
}
