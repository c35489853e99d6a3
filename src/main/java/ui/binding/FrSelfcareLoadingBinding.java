/*
 * Provides a binding for the selfcare loading layout, which has no views to look up and nothing to
 * bind, so it only tags the root and keeps the dirty flag that invalidateAll sets and
 * executeBindings clears.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds fr_selfcare_loading. The layout holds no bound views, so only the root tag is set.
 */
public class FrSelfcareLoadingBinding extends ViewDataBinding {

    public FrSelfcareLoadingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
        // The field initializer has already run when super returned, so the 1 set here stands.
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
