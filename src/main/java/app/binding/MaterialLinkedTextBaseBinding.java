/*
 * Holds the views of a content block that pairs a linked-text view and a vertical text view with
 * icons, title and subtitle, a spacer and an action button, all as final public fields set once by
 * the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.gartavio.womancalendar.extras.MaterialLinkedTextView;
import com.gartavio.womancalendar.extras.VerticalTextView;

public abstract class MaterialLinkedTextBaseBinding extends ViewDataBinding {
  public final MaterialButton btnAction;

  public final ConstraintLayout clContent;

  public final ImageView ivIcon;

  public final ImageView ivSecondaryIcon;

  public final Space spacer;

  public final MaterialLinkedTextView tvLinked;

  public final MaterialTextView tvSubtitle;

  public final MaterialTextView tvTitle;

  public final VerticalTextView tvVertical;

  /**
   * The parameter order differs from the field order, and ivIcon and ivSecondaryIcon share a type,
   * as do tvTitle and tvSubtitle; a subclass that mixes up either pair still compiles but binds
   * the wrong view.
   */
  protected MaterialLinkedTextBaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnAction, ConstraintLayout clContent, ImageView ivIcon,
      Space spacer, VerticalTextView tvVertical, ImageView ivSecondaryIcon, MaterialTextView tvTitle,
      MaterialLinkedTextView tvLinked, MaterialTextView tvSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAction = btnAction;
    this.clContent = clContent;
    this.ivIcon = ivIcon;
    this.spacer = spacer;
    this.tvVertical = tvVertical;
    this.ivSecondaryIcon = ivSecondaryIcon;
    this.tvTitle = tvTitle;
    this.tvLinked = tvLinked;
    this.tvSubtitle = tvSubtitle;
  }
}
