/*
 * Holds non-null references to nineteen views of one layout: three guidelines, five image views,
 * two linear layouts, eight text views and a divider. A subclass supplies them all through the
 * constructor. The constructor passes the binding component, root and local field count to
 * ViewDataBinding, then assigns each public final field exactly once. Fields are declared in a
 * different order from the parameters, so the constructor, not the declarations, is the reference
 * for argument order.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class HomeCycleBinding extends androidx.databinding.ViewDataBinding {
  // views
  @NonNull
  public final View dividerView;
  @NonNull
  public final androidx.constraintlayout.widget.Guideline bottomGuideline;
  @NonNull
  public final androidx.constraintlayout.widget.Guideline middleGuideline;
  @NonNull
  public final androidx.constraintlayout.widget.Guideline topGuideline;
  @NonNull
  public final android.widget.ImageView firstImageView;
  /**
   * Declared out of numeric order, but the constructor assigns fields by name, so fifthImageView
   * always receives the fifth image parameter.
   */
  @NonNull
  public final android.widget.ImageView fifthImageView;
  @NonNull
  public final android.widget.ImageView fourthImageView;
  @NonNull
  public final android.widget.ImageView secondImageView;
  @NonNull
  public final android.widget.ImageView thirdImageView;
  @NonNull
  public final android.widget.LinearLayout firstLayout;
  @NonNull
  public final android.widget.LinearLayout secondLayout;
  /**
   * Declared before the other text views, yet filled from the eighth text view parameter.
   */
  @NonNull
  public final com.google.android.material.textview.MaterialTextView eighthTextView;
  @NonNull
  public final com.google.android.material.textview.MaterialTextView fifthTextView;
  @NonNull
  public final com.google.android.material.textview.MaterialTextView firstTextView;
  @NonNull
  public final com.google.android.material.textview.MaterialTextView fourthTextView;
  @NonNull
  public final com.google.android.material.textview.MaterialTextView secondTextView;
  @NonNull
  public final com.google.android.material.textview.MaterialTextView seventhTextView;
  @NonNull
  public final com.google.android.material.textview.MaterialTextView sixthTextView;
  @NonNull
  public final com.google.android.material.textview.MaterialTextView thirdTextView;

  /**
   * Parameters run guidelines, then images, then layouts, then text views, then the divider.
   * Within each group the types match, so a swapped pair such as secondTextView and thirdTextView
   * would pass the type check and silently bind the wrong view.
   */
  protected HomeCycleBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.constraintlayout.widget.Guideline bottomGuideline
      , androidx.constraintlayout.widget.Guideline middleGuideline
      , androidx.constraintlayout.widget.Guideline topGuideline
      , android.widget.ImageView firstImageView
      , android.widget.ImageView secondImageView
      , android.widget.ImageView thirdImageView
      , android.widget.ImageView fourthImageView
      , android.widget.ImageView fifthImageView
      , android.widget.LinearLayout firstLayout
      , android.widget.LinearLayout secondLayout
      , com.google.android.material.textview.MaterialTextView firstTextView
      , com.google.android.material.textview.MaterialTextView secondTextView
      , com.google.android.material.textview.MaterialTextView thirdTextView
      , com.google.android.material.textview.MaterialTextView fourthTextView
      , com.google.android.material.textview.MaterialTextView fifthTextView
      , com.google.android.material.textview.MaterialTextView sixthTextView
      , com.google.android.material.textview.MaterialTextView seventhTextView
      , com.google.android.material.textview.MaterialTextView eighthTextView
      , View dividerView
  ) {
    // ViewDataBinding keeps the root and component, and the assignments below only store views.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomGuideline = bottomGuideline;
    this.middleGuideline = middleGuideline;
    this.topGuideline = topGuideline;
    this.firstImageView = firstImageView;
    this.secondImageView = secondImageView;
    this.thirdImageView = thirdImageView;
    this.fourthImageView = fourthImageView;
    this.fifthImageView = fifthImageView;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.fourthTextView = fourthTextView;
    this.fifthTextView = fifthTextView;
    this.sixthTextView = sixthTextView;
    this.seventhTextView = seventhTextView;
    this.eighthTextView = eighthTextView;
    this.dividerView = dividerView;
  }
}
