/*
 * Maps the sheet's views in one pass with mapBindings, which fills an 11-slot array. Slot 0 is the
 * tagged root, and slots 1..10 come from the ids registered in sViewsWithIds. The private
 * constructor casts each slot into its typed field, clears the root's layout tag and registers the
 * binding on the root. With no variables bound there is no dirty state, so invalidateAll still
 * asks for a rebind while hasPendingBindings always answers false.
 */
package com.gartavio.womancalendar.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding of view_ovulation_reminder_dialog as the goal step's ovulation reminder sheet uses it:
 * title, close, interval dropdown, time, notification text and the next/skip buttons. The root is
 * tag-located, the rest are found by id.
 */
public class OvulationReminderDialogBinding extends ViewDataBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * This is the id-to-slot table that mapBindings reads. Each slot number must match the index
     * cast in the private constructor, and the 11 passed to mapBindings must stay one above the
     * highest slot, which is 10.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.edtNotification, 1);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.hintContainer, 2);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.ibClose, 3);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.btnNext, 4);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.btnSkip, 5);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.tilInterval, 6);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.divider, 7);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.tvTitle, 8);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.actvInterval, 9);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.tvTime, 10);
    }

    public final TextInputEditText edtNotification;
    public final FrameLayout hintContainer;
    public final ImageButton ibClose;
    public final MaterialButton btnNext;
    public final MaterialButton btnSkip;
    public final TextInputLayout tilInterval;
    public final View divider;
    public final MaterialTextView tvTitle;
    public final AutoCompleteTextView actvInterval;
    public final MaterialTextView tvTime;

    public OvulationReminderDialogBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An id that is missing from the inflated layout leaves its slot null, so the matching
        // field is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private OvulationReminderDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.edtNotification = (TextInputEditText) bindings[1];
        this.hintContainer = (FrameLayout) bindings[2];
        this.ibClose = (ImageButton) bindings[3];
        this.btnNext = (MaterialButton) bindings[4];
        this.btnSkip = (MaterialButton) bindings[5];
        this.tilInterval = (TextInputLayout) bindings[6];
        this.divider = (View) bindings[7];
        this.tvTitle = (MaterialTextView) bindings[8];
        this.actvInterval = (AutoCompleteTextView) bindings[9];
        this.tvTime = (MaterialTextView) bindings[10];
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
        // No dirty state is kept, so this answers false even right after invalidateAll.
        return false;
    }
}
