package databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.gartavio.womancalendar.extras.CustomAutoCompleteTextView;

/**
 * Holds the views of view_basal_temperature_edit_dialog: the temperature field and its layout, the
 * measured-at field and its layout, the toolbar, and the save (positive) and delete (negative)
 * buttons. Every field is final and set once.
 */
public abstract class ViewBasalTemperatureEditDialogBinding extends ViewDataBinding {
    public final AppCompatEditText edtZalvoTia;
    public final TextInputLayout inputLayout;
    public final TextInputLayout secondInputLayout;
    public final CustomAutoCompleteTextView autoComplete;
    public final MaterialToolbar toolbar;
    public final MaterialButton positiveButton;
    public final MaterialButton negativeButton;

    protected ViewBasalTemperatureEditDialogBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatEditText edtZalvoTia, TextInputLayout inputLayout,
            TextInputLayout secondInputLayout, CustomAutoCompleteTextView autoComplete,
            MaterialToolbar toolbar, MaterialButton positiveButton, MaterialButton negativeButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edtZalvoTia = edtZalvoTia;
        this.inputLayout = inputLayout;
        this.secondInputLayout = secondInputLayout;
        this.autoComplete = autoComplete;
        this.toolbar = toolbar;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
    }
}
