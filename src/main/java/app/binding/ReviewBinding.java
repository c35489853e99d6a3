/*
 * Binds a review item layout to LinkedTextBinding. The star row, review text and author are found
 * by id in slots 1 to 3. The tagged root ConstraintLayout in slot 0 stays in a private field
 * because the superclass does not take it. No expressions are bound: executeBindings only clears
 * the flag that invalidateAll set.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartavio.womancalendar.R;

public class ReviewBinding extends LinkedTextBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();

    static {
        viewsWithIds.put(R.id.ll5Stars, 1);
        viewsWithIds.put(R.id.tvReview, 2);
        viewsWithIds.put(R.id.tvAuthor, 3);
    }

    public ReviewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private ReviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindingObjects) {
        // The author text from slot 3 precedes the linked review text from slot 2, following the
        // superclass parameter order.
        super(bindingComponent, root, 0, (android.widget.LinearLayout) bindingObjects[1], (com.google.android.material.textview.MaterialTextView) bindingObjects[3], (com.gartavio.womancalendar.extras.MaterialLinkedTextView) bindingObjects[2]);
        // rootLayout2 is final and is assigned only here, which works because the public
        // constructor always delegates to this one.
        this.rootLayout2 = (androidx.constraintlayout.widget.ConstraintLayout) bindingObjects[0];
        this.rootLayout2.setTag(null);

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

    private final ConstraintLayout rootLayout2;
    private long dirtyFlags = -1;

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
