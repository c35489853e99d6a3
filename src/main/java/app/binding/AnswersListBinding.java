/*
 * Wires the views of an answers screen into the fields of AnswersListBindingBase, and on the first
 * binding pass applies window insets as margin to the button and the spacer. The public
 * constructor lets mapBindings walk the root's hierarchy into a seven-slot array. The private
 * constructor casts each slot to the type the base class expects. invalidateAll then marks the
 * single dirty bit and asks for a rebind. executeBindings later takes and clears that bit under
 * the object's lock, and hasPendingBindings reports whether it is still set.
 */
package app.binding;

import android.view.View;

import app.util.InsetsUtils;

public class AnswersListBinding extends AnswersListBindingBase  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array, and an id not found in the layout
     * leaves its slot null. Slots 0 to 2 are filled from the layout's binding tags, not from this
     * table.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.rvAnswers, 6);
        sViewsWithIds.put(ru.evtatia.sdk.auth.R.id.tvTitle, 5);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.tvTopSubtitle, 4);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.tvTopTitle, 3);
    }

    public AnswersListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots: indexes 0 to 2 from tags, plus id indexes up to 6 for rvAnswers.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AnswersListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor, not slot order: slot 2 is the button, 0 the
        // root, 6 the list.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.Space) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            );
        // Clears the tags used during mapping, and the three cleared views are exactly those in
        // slots 0 to 2.
        this.button.setTag(null);
        this.root.setTag(null);
        this.spacer.setTag(null);
        setRootTag(root);
        // Sets the dirty bit so that the first pass applies the insets.
        invalidateAll();
    }
    // Invalidate all binding fields.
    private long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 is the only flag and is set by invalidateAll, so insets are reapplied only after
        // a full invalidation.
        if ((dirtyFlags & 0x1L) != 0) {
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
            // Overwrites the all-ones initial value with the one bit that executeBindings tests.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
