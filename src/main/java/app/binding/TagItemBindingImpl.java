/*
 * Binds a small layout with no data expressions: a ConstraintLayout root, a MaterialCardView, an
 * image and a text view. mapBindings fills four slots and the superclass takes all of them.
 * dirtyFlags only records whether invalidateAll() has asked for a pass, and executeBindings()
 * clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartavio.womancalendar.R;

public class TagItemBindingImpl extends CardItemBinding2 {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Covers slots 1 to 3, with one id taken from another package's R class; slot 0, the root, is
     * found by its tag.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.cvTag, 1);
        viewIdMap.put(R.id.ivTag, 2);
        viewIdMap.put(ru.evtatia.sdk.auth.R.id.tvTagName, 3);
    }

    /**
     * Replaced with 1 by the constructor's invalidateAll() before any other method reads it.
     */
    private long dirtyFlags = -1L;

    public TagItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 slots: indexes 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }

    private TagItemBindingImpl(final DataBindingComponent bindingComponent, View root, final Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.google.android.material.card.MaterialCardView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (com.google.android.material.textview.MaterialTextView) bindings[3]
        );
        // Clears the root's binding tag once the superclass holds the views.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // Runs the pending bindings; this layout has none to apply.
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag makes hasPendingBindings() false until the next invalidateAll().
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
