/*
 * Abstract holder for the twelve views of one layout: a MaterialButton, a close ImageButton, an
 * icon, two ConstraintLayouts, a LinearLayout, a CircularProgressIndicator, a MessageTopView and
 * four MaterialTextViews. The constructor stores each view once into a public final field, and a
 * subclass locates the views and supplies them.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.gartavio.womancalendar.settings.promoCode.ui.MessageTopView;

public abstract class PromoCodeBinding extends androidx.databinding.ViewDataBinding {

  public final MaterialButton button;

  public final ImageButton closeButton;

  public final LinearLayout contentLayout;

  public final AppCompatImageView iconView;

  public final ConstraintLayout headerLayout;

  public final MaterialTextView actionText;

  public final MaterialTextView footerText;

  public final CircularProgressIndicator progressIndicator;

  public final ConstraintLayout rootLayout;

  public final MessageTopView messageView;

  public final MaterialTextView subtitleText;

  public final MaterialTextView titleText;

  /**
   * Arguments follow this parameter order, not the field order. The two ConstraintLayouts share a
   * type, as do the four MaterialTextViews, so swapping rootLayout with headerLayout, or any two
   * texts, would still compile but expose the wrong view.
   */
  protected PromoCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton button, ConstraintLayout rootLayout, ImageButton closeButton,
      AppCompatImageView iconView, LinearLayout contentLayout,
      CircularProgressIndicator progressIndicator, ConstraintLayout headerLayout,
      MessageTopView messageView, MaterialTextView titleText, MaterialTextView subtitleText,
      MaterialTextView actionText, MaterialTextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.rootLayout = rootLayout;
    this.closeButton = closeButton;
    this.iconView = iconView;
    this.contentLayout = contentLayout;
    this.progressIndicator = progressIndicator;
    this.headerLayout = headerLayout;
    this.messageView = messageView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionText = actionText;
    this.footerText = footerText;
  }
}
