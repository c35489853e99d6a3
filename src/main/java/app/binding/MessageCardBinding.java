/*
 * Binds a message card. The card view at slot 0 is kept in a private field, and the inner layout,
 * icon and message text at slots 1 to 3 are handed to MessageCardBindingBase. The layout binds no
 * values, so executeBindings only clears the flags that invalidateAll set, and hasPendingBindings
 * is true just from construction until that first pass.
 */
package app.binding;

import android.view.View;

public class MessageCardBinding extends MessageCardBindingBase  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.clRoot, 1);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.ivIcon, 2);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.tvMessage, 3);
    }
    // views
    private final com.google.android.material.card.MaterialCardView cardRoot;

    public MessageCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: the tagged card at 0 and the three id-mapped views at 1 to 3.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MessageCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            );
        this.cardRoot = (com.google.android.material.card.MaterialCardView) bindings[0];
        // The card is the only view whose mapping tag is cleared here.
        this.cardRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    // Invalidate all binding fields.
    private long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    protected void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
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
