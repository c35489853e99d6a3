/*
 * Collects the theme preview screen's views through mapBindings. The tagged root lands in slot 0,
 * and the toolbar, close and action buttons, theme name, loader, progress bar, purchase hint and
 * badge land in slots 1..8, in the order sViewsWithIds assigns them. The private constructor casts
 * each slot to its field, then calls setRootTag and invalidateAll last, so every field is set
 * before a rebind is requested. A single dirty flag tracks pending work, and executeBindings only
 * resets it because nothing is bound.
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

import com.gartavio.womancalendar.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binds ac_theme_preview. Slot 0 is the root, matched by its layout tag; slots 1..8 are found by id.
 */
public class ThemePreviewBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers are array indices in the private constructor, so the 9 passed to
        // mapBindings must grow with any new slot, or a higher index would fall outside the array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.btnClose, 2);
        sViewsWithIds.put(R.id.tvThemeName, 3);
        sViewsWithIds.put(R.id.btnAction, 4);
        sViewsWithIds.put(R.id.loaderContainer, 5);
        sViewsWithIds.put(R.id.progressBar, 6);
        sViewsWithIds.put(R.id.purchaseHint, 7);
        sViewsWithIds.put(R.id.purchaseBadge, 8);
    }

    public final LinearLayout root;
    public final MaterialToolbar toolbar;
    public final MaterialButton btnClose;
    public final MaterialTextView tvThemeName;
    public final MaterialButton btnAction;
    public final FrameLayout loaderContainer;
    public final ProgressBar progressBar;
    public final MaterialTextView purchaseHint;
    public final View purchaseBadge;

    public ThemePreviewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is one more than the highest slot (8).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ThemePreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The root comes from slot 0, where mapBindings places the tagged root, and the cast
        // requires that root to be a LinearLayout.
        this.root = (LinearLayout) bindings[0];
        this.toolbar = (MaterialToolbar) bindings[1];
        this.btnClose = (MaterialButton) bindings[2];
        this.tvThemeName = (MaterialTextView) bindings[3];
        this.btnAction = (MaterialButton) bindings[4];
        this.loaderContainer = (FrameLayout) bindings[5];
        this.progressBar = (ProgressBar) bindings[6];
        this.purchaseHint = (MaterialTextView) bindings[7];
        this.purchaseBadge = (View) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while the flag set by invalidateAll has not yet been cleared by
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
