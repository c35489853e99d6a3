/*
 * Collects two buttons and the LinearLayout root from an inflated layout into fields in one
 * mapBindings pass. After that it tracks a single dirty flag that invalidateAll sets to 1,
 * executeBindings clears and hasPendingBindings tests.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gartavio.womancalendar.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binds the view_assistants_entry layout. Slots 1 and 2 are found by id; slot 0 (the root) is
 * matched by its binding tag. There are no bound expressions, so rebinding only clears the flags.
 */
public class ViewAssistantsEntryBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. The values 1 and 2 must match the
        // indices read in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pcosButton, 1);
        sViewsWithIds.put(R.id.dischargeButton, 2);
    }
    // views
    @NonNull
    public final MaterialButton pcosButton;
    @NonNull
    public final MaterialButton dischargeButton;
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ViewAssistantsEntryBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 3 is one more than the highest slot, 2.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewAssistantsEntryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.pcosButton = (MaterialButton) bindings[1];
        this.dischargeButton = (MaterialButton) bindings[2];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag by which mapBindings found the root. setRootTag then attaches this
        // binding to the root view.
        this.rootLayout.setTag(null);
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
