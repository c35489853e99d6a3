/*
 * Abstract holder for eight views of one layout: a next button, the root ConstraintLayout, a
 * LinearLayout, a QuestionnaireView, a Space and three MaterialTextViews, each stored once into a
 * public final field.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.gartavio.womancalendar.onboarding.common.question.extras.QuestionnaireView;

public abstract class QuestionnaireBinding extends androidx.databinding.ViewDataBinding {

  public final MaterialButton nextButton;

  public final ConstraintLayout rootLayout;

  public final LinearLayout optionsLayout;

  public final QuestionnaireView questionnaireView;

  public final Space spacer;

  public final MaterialTextView titleText;

  public final MaterialTextView subtitleText;

  public final MaterialTextView hintText;

  /**
   * Parameter and field order match here. The three MaterialTextView arguments share a type, so
   * title, subtitle and hint must be passed in exactly that order or the fields will point at the
   * wrong views.
   */
  protected QuestionnaireBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton nextButton, ConstraintLayout rootLayout, LinearLayout optionsLayout,
      QuestionnaireView questionnaireView, Space spacer, MaterialTextView titleText,
      MaterialTextView subtitleText, MaterialTextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nextButton = nextButton;
    this.rootLayout = rootLayout;
    this.optionsLayout = optionsLayout;
    this.questionnaireView = questionnaireView;
    this.spacer = spacer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.hintText = hintText;
  }
}
