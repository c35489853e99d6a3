/*
 * Binds a layout with no data expressions: a RelativeLayout root around a ConstraintLayout holding
 * title, price, check image and discount views. mapBindings fills six slots. The superclass
 * receives slots 1 to 5, and slot 0 is kept here as rootLayout7 only so its tag can be cleared.
 * dirtyFlags records whether invalidateAll() has asked for a pass, and executeBindings() clears
 * it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartavio.womancalendar.R;

public class ProductItemBindingImpl extends TextIconBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.clProduct, 1);
        viewIdMap.put(R.id.tvProductTitle, 2);
        viewIdMap.put(R.id.tvProductPrice, 3);
        viewIdMap.put(R.id.ivCheck, 4);
        viewIdMap.put(R.id.tvDiscount, 5);
    }

    /**
     * Slot 0, held here because the superclass constructor has no parameter for it.
     */
    private final android.widget.RelativeLayout rootLayout7;

    private long dirtyFlags = -1L;

    public ProductItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root at 0, found by its tag, plus the five viewIdMap entries at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
    }

    private ProductItemBindingImpl(DataBindingComponent bindingComponent, View root, final Object[] bindings) {
        // The two MaterialTextViews, price at slot 3 and then title at slot 2, are the only
        // same-type pair, so only they could be swapped without a cast failure.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.ImageView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (com.google.android.material.textview.MaterialTextView) bindings[3]
                , (com.google.android.material.textview.MaterialTextView) bindings[2]
        );
        this.rootLayout7 = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout7.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty, so hasPendingBindings() reports pending until the first pass.
        invalidateAll();
    }

    // Runs the pending bindings; this layout has none to apply.
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so clearing the flag is the whole pass.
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
