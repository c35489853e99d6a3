/*
 * Maps the method dialog's four child views into a five-slot array with mapBindings and casts them
 * into fields. Slot 0, the tagged root, is used only to clear its tag. No variables are bound and
 * no dirty state is kept, so invalidateAll just requests a rebind and hasPendingBindings always
 * returns false.
 */
package com.gartavio.womancalendar.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import eu.rekisoft.android.numberpicker.NumberPicker;

/**
 * Binding of view_dradario_method_dialog: the back, next and close buttons and the method picker.
 * The root is tag-located, the rest are found by id.
 */
public class ViewDradarioMethodDialogBinding extends ViewDataBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 1..4, which must stay in step with the casts in the private constructor and
     * with the array size 5 given to mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.btnBack, 1);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.btnNext, 2);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.btnClose, 3);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.methodPicker, 4);
    }

    public final MaterialButton btnBack;
    public final MaterialButton btnNext;
    public final MaterialButton btnClose;
    public final NumberPicker methodPicker;

    public ViewDradarioMethodDialogBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ViewDradarioMethodDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.btnBack = (MaterialButton) bindings[1];
        this.btnNext = (MaterialButton) bindings[2];
        this.btnClose = (MaterialButton) bindings[3];
        // The picker is the library NumberPicker, so this cast throws if the layout declares
        // another picker class at this id.
        this.methodPicker = (NumberPicker) bindings[4];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // The layout binds no variables.
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
