/*
 * Holds the views of a form with three text fields (first name, last name, phone), each inside its
 * own TextInputLayout, along with a toggle button group, two plain buttons, a submit button and a
 * title. These sit in a CoordinatorLayout with an inner LinearLayout. The abstract class only
 * stores the references a subclass hands to the protected constructor, and the base
 * ViewDataBinding keeps the root.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class EditFormBinding extends androidx.databinding.ViewDataBinding {

    public final Button btnCheckbox;
    public final Button btnFirst;
    public final MaterialButton btnSubmit;
    /**
     * This field's type is CoordinatorLayout, so code using it cannot treat it as a
     * ConstraintLayout.
     */
    public final CoordinatorLayout constraintLayout;
    public final AppCompatEditText etFirstName;
    public final AppCompatEditText etLastName;
    public final AppCompatEditText etPhone;
    public final LinearLayout inputLayout;
    public final Space space;
    public final MaterialButtonToggleGroup toggleButton;
    public final TextInputLayout tilFirstName;
    public final TextInputLayout tilLastName;
    public final TextInputLayout tilPhone;
    public final MaterialTextView tvTitle;

    /**
     * Fourteen views arrive by position. The three AppCompatEditText parameters share a type, and
     * so do the three TextInputLayout parameters. An ordering slip would therefore pair a field
     * with the wrong view without a compile error.
     */
    protected EditFormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnCheckbox
        , Button btnFirst
        , MaterialButton btnSubmit
        , CoordinatorLayout constraintLayout
        , AppCompatEditText etFirstName
        , AppCompatEditText etLastName
        , AppCompatEditText etPhone
        , LinearLayout inputLayout
        , Space space
        , MaterialButtonToggleGroup toggleButton
        , TextInputLayout tilFirstName
        , TextInputLayout tilLastName
        , TextInputLayout tilPhone
        , MaterialTextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCheckbox = btnCheckbox;
        this.btnFirst = btnFirst;
        this.btnSubmit = btnSubmit;
        this.constraintLayout = constraintLayout;
        this.etFirstName = etFirstName;
        this.etLastName = etLastName;
        this.etPhone = etPhone;
        this.inputLayout = inputLayout;
        this.space = space;
        this.toggleButton = toggleButton;
        this.tilFirstName = tilFirstName;
        this.tilLastName = tilLastName;
        this.tilPhone = tilPhone;
        this.tvTitle = tvTitle;
    }

}
