/*
 * Holds typed references to a photo grid layout: a close button, a content layout inside the root,
 * three guidelines, thirteen shaped image views, a spacer, title and subtitle texts and a pager.
 * Nothing in it loads images or sets text. A concrete subclass maps the twenty-three views and
 * passes them to the protected constructor. That constructor hands the binding component, root and
 * observable-field count to ViewDataBinding and then stores each reference in a final field that
 * cannot be reassigned.
 */
package app.binding;

import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public abstract class PhotoGridBaseBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Guidelines are invisible positioning references; moving one repositions the views constrained
   * to it without any change in this class.
   */
  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final Guideline middleGuideline;

  @NonNull
  public final Guideline bottomGuideline;

  /**
   * ShapeableImageView clips its image to a shape appearance model, so corner shapes can be set on
   * each of the thirteen photo fields directly.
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
  public final ShapeableImageView photoNine;

  @NonNull
  public final ShapeableImageView photoTen;

  @NonNull
  public final ShapeableImageView photoEleven;

  @NonNull
  public final ShapeableImageView photoTwelve;

  @NonNull
  public final ShapeableImageView photoThirteen;

  /**
   * Space is an empty view that only takes up room in the layout and draws nothing.
   */
  @NonNull
  public final Space spacer;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  /**
   * ViewPager2 shows no pages until an adapter is set on it; this class sets none.
   */
  @NonNull
  public final ViewPager2 pager;

  /**
   * The thirteen ShapeableImageView, three Guideline, two ConstraintLayout and two
   * MaterialTextView parameters share types within each group. A subclass that orders them wrongly
   * still compiles but binds the wrong view to a field.
   */
  protected PhotoGridBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton closeButton, ConstraintLayout contentLayout, ConstraintLayout rootLayout,
      Guideline topGuideline, Guideline middleGuideline, Guideline bottomGuideline,
      ShapeableImageView photoOne, ShapeableImageView photoTwo, ShapeableImageView photoThree,
      ShapeableImageView photoFour, ShapeableImageView photoFive, ShapeableImageView photoSix,
      ShapeableImageView photoSeven, ShapeableImageView photoEight, ShapeableImageView photoNine,
      ShapeableImageView photoTen, ShapeableImageView photoEleven,
      ShapeableImageView photoTwelve, ShapeableImageView photoThirteen, Space spacer,
      MaterialTextView titleText, MaterialTextView subtitleText, ViewPager2 pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.contentLayout = contentLayout;
    this.rootLayout = rootLayout;
    this.topGuideline = topGuideline;
    this.middleGuideline = middleGuideline;
    this.bottomGuideline = bottomGuideline;
    this.photoOne = photoOne;
    this.photoTwo = photoTwo;
    this.photoThree = photoThree;
    this.photoFour = photoFour;
    this.photoFive = photoFive;
    this.photoSix = photoSix;
    this.photoSeven = photoSeven;
    this.photoEight = photoEight;
    this.photoNine = photoNine;
    this.photoTen = photoTen;
    this.photoEleven = photoEleven;
    this.photoTwelve = photoTwelve;
    this.photoThirteen = photoThirteen;
    this.spacer = spacer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.pager = pager;
  }
}
