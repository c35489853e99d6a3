/*
 * Maps the views of view_theme_list into a five-slot array with mapBindings and exposes them as
 * fields, including the root as a LinearLayout. A single dirty flag follows the data binding
 * contract. The constructor's invalidateAll sets it and requests a rebind, hasPendingBindings
 * reports it, and executeBindings only clears it because no variables are bound.
 */
package com.gartavio.womancalendar.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavio.womancalendar.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binds view_theme_list. Slot 0 is the root, matched by its layout tag; slots 1..4 are found by id.
 */
public class ThemeListBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvThemes, 1);
        sViewsWithIds.put(R.id.loaderContainer, 2);
        sViewsWithIds.put(R.id.btnAction, 3);
        sViewsWithIds.put(R.id.progressBar, 4);
    }

    /**
     * Holds slot 0, the tagged root itself, and its layout tag is left as mapping found it.
     */
    public final LinearLayout root;
    public final RecyclerView rvThemes;
    public final FrameLayout loaderContainer;
    public final MaterialButton btnAction;
    public final ProgressBar progressBar;

    public ThemeListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is one more than the highest slot (4).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ThemeListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.root = (LinearLayout) bindings[0];
        this.rvThemes = (RecyclerView) bindings[1];
        this.loaderContainer = (FrameLayout) bindings[2];
        this.btnAction = (MaterialButton) bindings[3];
        this.progressBar = (ProgressBar) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag in use; any non-zero value counts as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag to zero is the only work here, and hasPendingBindings then returns
        // false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
