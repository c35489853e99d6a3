/*
 * Exposes the views of a single-field text form, from the label and input through the hint, error
 * and counter texts to a save button, as final public fields that the constructor sets once and
 * subclasses fill from their mapped views.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.Space;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class EditTextFormBaseBinding extends ViewDataBinding {
  public final MaterialButton btnSave;

  public final CoordinatorLayout coordinatorLayout;

  public final MaterialCardView cvContainer;

  public final EditText etInput;

  public final Space spacer;

  public final MaterialTextView tvCounter;

  public final MaterialTextView tvError;

  public final MaterialTextView tvFooter;

  public final MaterialTextView tvHint;

  public final MaterialTextView tvLabel;

  /**
   * Five of the parameters are MaterialTextView, passed in the order label, hint, error, counter,
   * footer, which differs from the field order; any mix-up between them compiles and shows each
   * text in the wrong view.
   */
  protected EditTextFormBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnSave, CoordinatorLayout coordinatorLayout, MaterialCardView cvContainer,
      EditText etInput, Space spacer, MaterialTextView tvLabel, MaterialTextView tvHint,
      MaterialTextView tvError, MaterialTextView tvCounter, MaterialTextView tvFooter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.coordinatorLayout = coordinatorLayout;
    this.cvContainer = cvContainer;
    this.etInput = etInput;
    this.spacer = spacer;
    this.tvLabel = tvLabel;
    this.tvHint = tvHint;
    this.tvError = tvError;
    this.tvCounter = tvCounter;
    this.tvFooter = tvFooter;
  }
}
