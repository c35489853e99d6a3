/*
 * Holds typed references to the views of a cycle details layout: frames, icon images, text views,
 * dividers, a tag container and the constraint helpers around them. Two members are not views but
 * PhotoItemBaseBinding instances, so a caller reaches the header's and footer's inner views
 * through headerBlock and footerBlock rather than directly. A concrete subclass supplies all
 * twenty-five references through the protected constructor. That constructor passes the binding
 * component, root and observable-field count to ViewDataBinding first and then fills each final
 * field.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class CycleDetailsBaseBinding extends ViewDataBinding {
  /**
   * A nested binding rather than a view: the photo, content layout and texts of this block live on
   * the PhotoItemBaseBinding instance. footerBlock has the same type, so code written against one
   * block works on the other.
   */
  @NonNull
  public final PhotoItemBaseBinding headerBlock;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout topFrame;

  @NonNull
  public final FrameLayout bottomFrame;

  /**
   * A ConstraintLayout Group draws nothing itself; its visibility is applied to all the views it
   * references, so visibility set on those views one by one can be overridden by the group.
   */
  @NonNull
  public final Group detailsGroup;

  /**
   * Guidelines are invisible positioning references inside the ConstraintLayout; moving one
   * repositions the views constrained to it.
   */
  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageView iconFirst;

  @NonNull
  public final ImageView iconSecond;

  @NonNull
  public final ImageView iconThird;

  @NonNull
  public final ImageView iconFourth;

  @NonNull
  public final ImageView iconFifth;

  /**
   * FlexboxLayout wraps its children onto further lines when a row is full, so its height grows
   * with the number and width of the children added to it.
   */
  @NonNull
  public final FlexboxLayout tagsLayout;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final PhotoItemBaseBinding footerBlock;

  @NonNull
  public final MaterialTextView titleText;

  /**
   * Typed as AppCompatTextView while the other text fields are MaterialTextView. Since
   * MaterialTextView extends AppCompatTextView, helpers that take an AppCompatTextView accept all
   * of them, but not the reverse.
   */
  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final MaterialTextView valueText;

  @NonNull
  public final MaterialTextView labelText;

  @NonNull
  public final MaterialTextView unitText;

  @NonNull
  public final MaterialTextView captionText;

  @NonNull
  public final View dividerFirst;

  @NonNull
  public final View dividerSecond;

  @NonNull
  public final View dividerThird;

  /**
   * Several parameters share a type: two PhotoItemBaseBinding, two FrameLayout, two Guideline,
   * five ImageView and three plain View. A subclass that mixes up their order still compiles but
   * stores the wrong view in each field.
   */
  protected CycleDetailsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PhotoItemBaseBinding headerBlock, MaterialButton actionButton,
      ConstraintLayout rootLayout, FrameLayout topFrame, FrameLayout bottomFrame, Group detailsGroup,
      Guideline startGuideline, Guideline endGuideline, ImageView iconFirst, ImageView iconSecond,
      ImageView iconThird, ImageView iconFourth, ImageView iconFifth, FlexboxLayout tagsLayout,
      RelativeLayout footerLayout, PhotoItemBaseBinding footerBlock, MaterialTextView titleText,
      AppCompatTextView subtitleText, MaterialTextView valueText, MaterialTextView labelText,
      MaterialTextView unitText, MaterialTextView captionText, View dividerFirst, View dividerSecond,
      View dividerThird) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerBlock = headerBlock;
    this.actionButton = actionButton;
    this.rootLayout = rootLayout;
    this.topFrame = topFrame;
    this.bottomFrame = bottomFrame;
    this.detailsGroup = detailsGroup;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.iconThird = iconThird;
    this.iconFourth = iconFourth;
    this.iconFifth = iconFifth;
    this.tagsLayout = tagsLayout;
    this.footerLayout = footerLayout;
    this.footerBlock = footerBlock;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.labelText = labelText;
    this.unitText = unitText;
    this.captionText = captionText;
    this.dividerFirst = dividerFirst;
    this.dividerSecond = dividerSecond;
    this.dividerThird = dividerThird;
  }
}
