/*
 * Builds a concrete binding for LinkedTextPairBinding, whose title and subtitle slots receive
 * MaterialLinkedTextView instances. Construction maps six view slots, clears the tags on the root,
 * space and button, stores the binding on the root and requests a rebind. The first binding pass
 * after each invalidation sets inset margins on the button and the space.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartavio.womancalendar.R;

public class GirlLinkedIntroBinding extends LinkedTextPairBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();

    static {
        viewsWithIds.put(R.id.ivGirl, 3);
        viewsWithIds.put(ru.evtatia.sdk.auth.R.id.tvTitle, 4);
        viewsWithIds.put(ru.evtatia.sdk.auth.R.id.tvSubtitle, 5);
    }

    public GirlLinkedIntroBinding(DataBindingComponent bindingComponent, View root) {
        // The six slots split as follows: ids fill slots 3 to 5, and binding tags fill slots 0 to
        // 2 (root, space, button).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    private GirlLinkedIntroBinding(DataBindingComponent bindingComponent, View root, Object[] bindingObjects) {
        // Slot 5 (tvSubtitle) is passed before slot 4 (tvTitle), so the superclass parameter
        // order, not the id order, decides which field receives which view. If either view changes
        // type in the layout, this cast fails with a ClassCastException.
        super(bindingComponent, root, 0, (com.google.android.material.button.MaterialButton) bindingObjects[2], (androidx.constraintlayout.widget.ConstraintLayout) bindingObjects[0], (android.widget.ImageView) bindingObjects[3], (android.widget.Space) bindingObjects[1], (com.gartavio.womancalendar.extras.MaterialLinkedTextView) bindingObjects[5], (com.gartavio.womancalendar.extras.MaterialLinkedTextView) bindingObjects[4]);
        this.button.setTag(null);
        this.constraintLayout.setTag(null);
        this.space.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Begins at -1 and is overwritten to 1 by the constructor's invalidateAll, then reset to 0 by
     * every executeBindings.
     */
    private long dirtyFlags = -1;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The flag is copied and cleared inside the lock and tested outside it, so a concurrent
        // invalidateAll schedules a fresh pass instead of being lost.
        if ((dirtyFlags & 0x1L) != 0) {

            app.util.InsetsUtils.applyInsetsAsMargin(this.button, false, false, false, true);
            app.util.InsetsUtils.applyInsetsAsMargin(this.space, false, true, false, false);
        }
    }
}
