/*
 * Abstract holder for eleven views of one layout: a MaterialButton, two ConstraintLayouts, two
 * MaterialCardViews, three ImageViews, a LinearLayout and two MaterialTextViews, each stored once
 * into a public final field.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class TaskCardBinding extends androidx.databinding.ViewDataBinding {

  public final MaterialButton actionButton;

  public final ConstraintLayout bottomLayout;

  public final MaterialCardView firstCard;

  public final ImageView firstIcon;

  public final MaterialTextView firstText;

  public final ConstraintLayout topLayout;

  public final LinearLayout dividerLayout;

  public final MaterialCardView secondCard;

  public final ImageView secondIcon;

  public final MaterialTextView secondText;

  public final ImageView thirdIcon;

  /**
   * Parameters are grouped by type and differ from the field order. A subclass must follow this
   * list, since same-typed groups such as the two layouts, the two cards or the three icons would
   * compile in any order yet bind the wrong views.
   */
  protected TaskCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton actionButton, ConstraintLayout topLayout, ConstraintLayout bottomLayout,
      MaterialCardView firstCard, MaterialCardView secondCard, ImageView firstIcon,
      ImageView secondIcon, ImageView thirdIcon, LinearLayout dividerLayout,
      MaterialTextView firstText, MaterialTextView secondText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.bottomLayout = bottomLayout;
    this.firstCard = firstCard;
    this.firstIcon = firstIcon;
    this.firstText = firstText;
    this.topLayout = topLayout;
    this.dividerLayout = dividerLayout;
    this.secondCard = secondCard;
    this.secondIcon = secondIcon;
    this.secondText = secondText;
    this.thirdIcon = thirdIcon;
  }
}
