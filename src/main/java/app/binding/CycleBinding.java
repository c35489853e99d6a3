/*
 * Maps a five-slot view array onto CycleBindingBase and applies window insets to its button and
 * spacer when the binding first executes. The image at slot 3 and the title at slot 4 come from
 * the id table, while the root, spacer and button at slots 0 to 2 come from layout tags.
 * invalidateAll, called last in the constructor, sets the single dirty bit and requests a rebind,
 * and executeBindings takes and clears that bit under lock before touching views.
 */
package app.binding;

import android.view.View;

import app.util.InsetsUtils;

public class CycleBinding extends CycleBindingBase  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.animCycle, 3);
        sViewsWithIds.put(ru.evtatia.sdk.auth.R.id.tvTitle, 4);
    }

    public CycleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CycleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The title slot is cast to MaterialLinkedTextView, so a view of another type there fails
        // with ClassCastException during construction.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.Space) bindings[1]
            , (com.gartavio.womancalendar.extras.MaterialLinkedTextView) bindings[4]
            );
        this.button.setTag(null);
        this.root.setTag(null);
        this.spacer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    // Invalidate all binding fields.
    private long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and zeroed inside the lock, so an invalidateAll arriving during the
            // pass sets the bit again and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
                // The four flags are passed with only the last set for the button and only the
                // second set for the spacer.
                InsetsUtils.applyInsetsAsMargin(this.button, false, false, false, true);
                InsetsUtils.applyInsetsAsMargin(this.spacer, false, true, false, false);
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
}
