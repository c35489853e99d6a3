package app.binding;

import eu.rekisoft.android.numberpicker.NumberPicker;

public abstract class AbstractNumberPickerBinding extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton cancelButton;
    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton confirmButton;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout pickerLayout;
    /**
     * The picker comes from the imported third-party NumberPicker class, not the platform widget
     * of the same name. Calls made on this field follow that library's API.
     */
    @androidx.annotation.NonNull
    public final NumberPicker numberPicker;
    @androidx.annotation.NonNull
    public final android.widget.Space spacer;
    @androidx.annotation.NonNull
    public final com.google.android.material.textview.MaterialTextView titleText;

    /**
     * cancelButton and confirmButton share a type. Swapping them in a subclass call would compile
     * but reverse the two actions.
     */
    protected AbstractNumberPickerBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton cancelButton
        , com.google.android.material.button.MaterialButton confirmButton
        , androidx.constraintlayout.widget.ConstraintLayout pickerLayout
        , NumberPicker numberPicker
        , android.widget.Space spacer
        , com.google.android.material.textview.MaterialTextView titleText
    ) {
        // ViewDataBinding is set up first, as the language requires before fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.pickerLayout = pickerLayout;
        this.numberPicker = numberPicker;
        this.spacer = spacer;
        this.titleText = titleText;
    }

}
