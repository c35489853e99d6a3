/*
 * Holds final references to the twenty-three views of a form layout: a submit button, a ChipGroup,
 * a container, a ConstraintLayout Group, an options layout, a progress bar, a spacer, six
 * TextInputLayouts, four of the app's CustomAutoCompleteTextView fields, two
 * MaterialAutoCompleteTextView dropdowns, a title and three label texts. A subclass resolves every
 * view and passes it through the protected constructor. That constructor sets up the
 * ViewDataBinding base with the root, then assigns the fields one by one. No logic runs here; the
 * class only carries references for screen code to use.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.databinding.ViewDataBinding;

public abstract class EditFormBinding2 extends androidx.databinding.ViewDataBinding {
    @UiThread
    protected EditFormBinding2(@Nullable Object _bindingComponent, @NonNull View _root,
        int _localFieldCount, com.google.android.material.button.MaterialButton submitButton,
        com.google.android.material.chip.ChipGroup chipGroup,
        androidx.constraintlayout.widget.ConstraintLayout containerLayout,
        androidx.constraintlayout.widget.Group contentGroup,
        androidx.appcompat.widget.LinearLayoutCompat optionsLayout,
        android.widget.ProgressBar progressBar,
        android.widget.Space spacer,
        com.google.android.material.textfield.TextInputLayout inputLayout1,
        com.google.android.material.textfield.TextInputLayout inputLayout2,
        com.google.android.material.textfield.TextInputLayout inputLayout3,
        com.google.android.material.textfield.TextInputLayout inputLayout4,
        com.google.android.material.textfield.TextInputLayout inputLayout5,
        com.google.android.material.textfield.TextInputLayout inputLayout6,
        com.gartavio.womancalendar.extras.CustomAutoCompleteTextView autoCompleteField1,
        com.gartavio.womancalendar.extras.CustomAutoCompleteTextView autoCompleteField2,
        com.google.android.material.textview.MaterialTextView titleText,
        com.google.android.material.textfield.MaterialAutoCompleteTextView dropdownField1,
        com.google.android.material.textfield.MaterialAutoCompleteTextView dropdownField2,
        com.gartavio.womancalendar.extras.CustomAutoCompleteTextView autoCompleteField3,
        com.google.android.material.textview.MaterialTextView labelText1,
        com.google.android.material.textview.MaterialTextView labelText2,
        com.google.android.material.textview.MaterialTextView labelText3,
        com.gartavio.womancalendar.extras.CustomAutoCompleteTextView autoCompleteField4) {
        // Parameter order is the only thing tying each view to its field. The six
        // TextInputLayouts, four CustomAutoCompleteTextViews, three label texts and two dropdowns
        // share types. A subclass that passes two of them in swapped order still compiles and
        // silently binds the wrong views. Note that the fourth custom field comes last, after the
        // labels, not beside the other three.
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.chipGroup = chipGroup;
        this.containerLayout = containerLayout;
        // A ConstraintLayout Group draws nothing of its own. It applies its visibility and
        // elevation to the views it lists, so hiding it hides them all.
        this.contentGroup = contentGroup;
        this.optionsLayout = optionsLayout;
        this.progressBar = progressBar;
        this.spacer = spacer;
        // A TextInputLayout wraps the editable view it contains, which getEditText() returns. The
        // layout itself carries the hint, error and helper text.
        this.inputLayout1 = inputLayout1;
        this.inputLayout2 = inputLayout2;
        this.inputLayout3 = inputLayout3;
        this.inputLayout4 = inputLayout4;
        this.inputLayout5 = inputLayout5;
        this.inputLayout6 = inputLayout6;
        // Typed as the app's CustomAutoCompleteTextView rather than the Material dropdown type
        // used by dropdownField1 and dropdownField2. The two groups are therefore not
        // interchangeable.
        this.autoCompleteField1 = autoCompleteField1;
        this.autoCompleteField2 = autoCompleteField2;
        this.titleText = titleText;
        this.dropdownField1 = dropdownField1;
        this.dropdownField2 = dropdownField2;
        this.autoCompleteField3 = autoCompleteField3;
        this.labelText1 = labelText1;
        this.labelText2 = labelText2;
        this.labelText3 = labelText3;
        this.autoCompleteField4 = autoCompleteField4;
    }

    /**
     * The fields are final and set only in the constructor, so a given binding always refers to
     * the same view objects. Replacing a view in the tree later does not update them.
     */
    @NonNull
    public final com.google.android.material.button.MaterialButton submitButton;
    @NonNull
    public final com.google.android.material.chip.ChipGroup chipGroup;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout containerLayout;
    @NonNull
    public final androidx.constraintlayout.widget.Group contentGroup;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat optionsLayout;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.widget.Space spacer;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout inputLayout1;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout inputLayout2;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout inputLayout3;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout inputLayout4;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout inputLayout5;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout inputLayout6;
    @NonNull
    public final com.gartavio.womancalendar.extras.CustomAutoCompleteTextView autoCompleteField1;
    @NonNull
    public final com.gartavio.womancalendar.extras.CustomAutoCompleteTextView autoCompleteField2;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView titleText;
    @NonNull
    public final com.google.android.material.textfield.MaterialAutoCompleteTextView dropdownField1;
    @NonNull
    public final com.google.android.material.textfield.MaterialAutoCompleteTextView dropdownField2;
    @NonNull
    public final com.gartavio.womancalendar.extras.CustomAutoCompleteTextView autoCompleteField3;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView labelText1;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView labelText2;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView labelText3;
    @NonNull
    public final com.gartavio.womancalendar.extras.CustomAutoCompleteTextView autoCompleteField4;
}
