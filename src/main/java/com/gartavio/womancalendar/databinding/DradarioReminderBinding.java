/*
 * Built through mapBindings: sViewsWithIds maps each child's view id to a slot in a five-element
 * array, and slot 0 is the root LinearLayout. The private constructor casts each slot to its field
 * type. With no bound variables, a rebind changes nothing and the binding never reports pending
 * work.
 */
package com.gartavio.womancalendar.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * Binding of view_dradario_reminder_dialog: the sheet header and the container of the method's
 * reminder form. The root is tag-located, the rest are found by id.
 */
public class DradarioReminderBinding extends ViewDataBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slots 1 to 4 must match the indexes the private constructor reads. The 5 passed to
        // mapBindings is the array size, root included.
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.collapsedHeader, 1);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.ibToggle, 2);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.tvTitle, 3);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.reminderContainer, 4);
    }

    public final View collapsedHeader;
    public final ImageButton ibToggle;
    public final MaterialTextView tvTitle;
    public final FrameLayout reminderContainer;

    public DradarioReminderBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills the array before the fields are assigned.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DradarioReminderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.collapsedHeader = (View) bindings[1];
        this.ibToggle = (ImageButton) bindings[2];
        this.tvTitle = (MaterialTextView) bindings[3];
        this.reminderContainer = (FrameLayout) bindings[4];
        ((LinearLayout) bindings[0]).setTag(null);
        // Tags the root so the binding can be retrieved from the view later.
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
        // Always false, so a rebind requested by invalidateAll never counts as outstanding work.
        return false;
    }
}
