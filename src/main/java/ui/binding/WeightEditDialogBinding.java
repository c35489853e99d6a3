/*
 * Holds the dialog's seven views as final fields that a subclass sets once through the protected
 * constructor, so screens can use the views by type without knowing how slots are numbered.
 */
package ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Views of view_weight_edit_dialog, as public final fields.
 */
public abstract class WeightEditDialogBinding extends ViewDataBinding {
    public final MaterialButton btnSave;
    public final MaterialButton btnDelete;
    public final MaterialToolbar toolbar;
    public final TextInputEditText edtWeight;
    public final TextInputLayout tilDate;
    public final TextInputLayout tilWeight;
    public final TextInputEditText edtDate;

    /**
     * Each view argument is stored exactly as given, with no null check; the component, root and
     * local field count go straight to ViewDataBinding.
     */
    protected WeightEditDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialButton btnSave,
            MaterialButton btnDelete,
            MaterialToolbar toolbar,
            TextInputEditText edtWeight,
            TextInputLayout tilDate,
            TextInputLayout tilWeight,
            TextInputEditText edtDate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSave = btnSave;
        this.btnDelete = btnDelete;
        this.toolbar = toolbar;
        this.edtWeight = edtWeight;
        this.tilDate = tilDate;
        this.tilWeight = tilWeight;
        this.edtDate = edtDate;
    }
}
