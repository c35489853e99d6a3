/*
 * Binds a layout with no data expressions: a ConstraintLayout root holding a background image, an
 * inner ConstraintLayout, an image, two text views and a radio button. mapBindings fills seven
 * slots. The superclass gets slots 1 to 6, and slot 0 is kept here as rootLayout6 so its tag can
 * be cleared. invalidateAll() sets dirtyFlags and requests a rebind, and executeBindings() only
 * clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartavio.womancalendar.R;

public class RalmeLiaItemBindingImpl extends RadioOptionBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Covers slots 1 to 6; slot 0 has no entry, so the root is found by its tag.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.ivBackground, 1);
        viewIdMap.put(R.id.clRoot, 2);
        viewIdMap.put(R.id.ivRalmeLia, 3);
        viewIdMap.put(R.id.tvRalmeLiaTitle, 4);
        viewIdMap.put(R.id.tvRalmeLiaProgress, 5);
        viewIdMap.put(R.id.rbSelectedLevel, 6);
    }

    /**
     * Slots 0 and 2 are both ConstraintLayouts. This field is slot 0, and slot 2 goes to the
     * superclass as its first view argument.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout6;

    private long dirtyFlags = -1L;

    public RalmeLiaItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
    }

    private RalmeLiaItemBindingImpl(final DataBindingComponent bindingComponent, View root, final Object[] bindings) {
        // The casts follow the superclass's parameter order. Slots 5 and 4 are both
        // MaterialTextViews and would swap silently if exchanged.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
                , (android.widget.ImageView) bindings[3]
                , (androidx.appcompat.widget.AppCompatRadioButton) bindings[6]
                , (com.google.android.material.textview.MaterialTextView) bindings[5]
                , (com.google.android.material.textview.MaterialTextView) bindings[4]
        );
        this.rootLayout6 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // Runs the pending bindings; this layout has none to apply.
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass. hasPendingBindings() then reports false until
            // invalidateAll() runs again.
            this.dirtyFlags = 0;
        }
    }

    // Reports whether bindings are still pending.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Marks all bindings dirty and requests a rebind.
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

}
