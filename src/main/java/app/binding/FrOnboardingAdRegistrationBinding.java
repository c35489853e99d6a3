/*
 * Holds the views of a registration form layout as final fields. These are four text inputs, each
 * with its own TextInputLayout, a rules checkbox with its text and Group, a next button, and title
 * and subtitle texts. A subclass passes the views it has already found to the protected
 * constructor, which stores each one once.
 */
package app.binding;

import android.view.View;
import android.widget.Space;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Views of the layout bound by RegistrationFormBinding, as public final fields.
 */
public abstract class FrOnboardingAdRegistrationBinding extends ViewDataBinding {
  /**
   * content and root are both ConstraintLayout, so only their parameter positions, first and
   * fifth, tell them apart.
   */
  public final ConstraintLayout content;

  /**
   * A Barrier draws nothing itself and only positions the views that are constrained to it.
   */
  public final Barrier barrier1;

  public final MaterialButton btnNext;

  public final MaterialCheckBox cbRules;

  public final ConstraintLayout root;

  public final TextInputEditText edtEmail;

  public final TextInputEditText edtFirstName;

  public final TextInputEditText edtLastName;

  public final TextInputEditText edtPhone;

  /**
   * A Group's visibility carries over to every view it lists, so hiding gRules hides those views
   * together.
   */
  public final Group gRules;

  public final Space spacer;

  public final TextInputLayout tilEmail;

  public final TextInputLayout tilFirstName;

  public final TextInputLayout tilLastName;

  public final TextInputLayout tilPhone;

  public final MaterialTextView tvRules;

  public final MaterialTextView tvSubtitle;

  public final MaterialTextView tvTitle;

  /**
   * Takes eighteen views by position. The four TextInputEditText, four TextInputLayout and three
   * MaterialTextView arguments each share a type, so a swap among them compiles but binds the
   * wrong view.
   */
  protected FrOnboardingAdRegistrationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout content,
      Barrier barrier1,
      MaterialButton btnNext,
      MaterialCheckBox cbRules,
      ConstraintLayout root,
      TextInputEditText edtEmail,
      TextInputEditText edtFirstName,
      TextInputEditText edtLastName,
      TextInputEditText edtPhone,
      Group gRules,
      Space spacer,
      TextInputLayout tilEmail,
      TextInputLayout tilFirstName,
      TextInputLayout tilLastName,
      TextInputLayout tilPhone,
      MaterialTextView tvRules,
      MaterialTextView tvSubtitle,
      MaterialTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.barrier1 = barrier1;
    this.btnNext = btnNext;
    this.cbRules = cbRules;
    this.root = root;
    this.edtEmail = edtEmail;
    this.edtFirstName = edtFirstName;
    this.edtLastName = edtLastName;
    this.edtPhone = edtPhone;
    this.gRules = gRules;
    this.spacer = spacer;
    this.tilEmail = tilEmail;
    this.tilFirstName = tilFirstName;
    this.tilLastName = tilLastName;
    this.tilPhone = tilPhone;
    this.tvRules = tvRules;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }
}
