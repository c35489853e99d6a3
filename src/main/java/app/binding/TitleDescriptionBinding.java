/*
 * Binds a title block to TitleBlockBaseBinding. The ConstraintLayout root is found by tag in slot
 * 0, and the title and description texts are found by id in slots 1 and 2. No values are bound, so
 * executeBindings only clears the flag that invalidateAll sets.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import ru.evtatia.sdk.auth.R;

public class TitleDescriptionBinding extends TitleBlockBaseBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // This file imports ru.evtatia.sdk.auth.R, so tvTitle resolves there. tvDescription needs
        // the app's R spelled out in full.
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.tvDescription, 2);
    }

    public TitleDescriptionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: the tagged root plus the two text views.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TitleDescriptionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (MaterialTextView) bindings[1]
            , (MaterialTextView) bindings[2]
            );
        // Clears the binding tag mapBindings used to find the root.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
