/*
 * Binds a tag item. Slot 0 is the ConstraintLayout root, kept in a private field. A card, an
 * image, two texts and a linear progress indicator at slots 1 to 5 go to TagItemBindingBase.
 * Nothing is bound, so executeBindings only clears the dirty bit that invalidateAll set.
 */
package app.binding;

import android.view.View;

public class TagItemBinding extends TagItemBindingBase  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.cvTag, 1);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.ivTag, 2);
        sViewsWithIds.put(ru.evtatia.sdk.auth.R.id.tvTagName, 3);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.tvTagCount, 4);
        // Slots follow this table, while the base constructor takes them as card 1, image 2,
        // progress 5, count 4 and name 3.
        sViewsWithIds.put(ru.evtatia.sdk.auth.R.id.progressBar, 5);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public TagItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots: one per id-mapped view, plus the root.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TagItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root is the only view whose tag is cleared here.
        this.rootLayout.setTag(null);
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
            // True from construction until the first executeBindings, because invalidateAll leaves
            // bit 0x1 set.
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
