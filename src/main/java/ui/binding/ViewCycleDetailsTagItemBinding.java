/*
 * Creates a TagItemBindingBase from an inflated layout with one mapBindings pass over six slots.
 * Slots 1 to 5 are cast and handed to the superclass in order, and the LinearLayout root from slot
 * 0 is held privately. Afterwards invalidateAll, executeBindings and hasPendingBindings share a
 * single dirty flag.
 */
package ui.binding;

import android.view.View;
import app.binding.TagItemBindingBase;

/**
 * Binding for view_cycle_details_tag_item, a layout without binding expressions; its views are only looked up by id.
 */
public class ViewCycleDetailsTagItemBinding extends TagItemBindingBase {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot types in the constructor: 1 is MaterialCardView, 2 ImageView, 3
        // LinearProgressIndicator, and 4 and 5 MaterialTextView. A view of a different type under
        // one of these ids throws ClassCastException at construction.
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.cvTag, 1);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.ivTag, 2);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.progressBar, 3);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.tvTagCount, 4);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.tvTagName, 5);
    }
    private final android.widget.LinearLayout rootLayout;

    public ViewCycleDetailsTagItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the root, slots 1 to 5 the views with ids.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ViewCycleDetailsTagItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (com.google.android.material.card.MaterialCardView) bindings[1], (android.widget.ImageView) bindings[2], (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[3], (com.google.android.material.textview.MaterialTextView) bindings[4], (com.google.android.material.textview.MaterialTextView) bindings[5]);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the slot 0 tag that let mapBindings find the root, then attaches this binding to
        // it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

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

    /**
     * Last call in the constructor: it moves the flag from all ones to 1 and requests a rebind,
     * which ends with executeBindings writing 0.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
