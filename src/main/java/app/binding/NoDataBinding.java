/*
 * Binds the empty-state layout to ButtonImageTextBinding. The image, title, subtitle and action
 * button are found by id in slots 1 to 4, and the tagged root ConstraintLayout in slot 0 is kept
 * in a private field of this class. executeBindings applies nothing and only resets the dirty flag
 * that invalidateAll set.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartavio.womancalendar.R;

public class NoDataBinding extends ButtonImageTextBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();

    static {
        viewsWithIds.put(R.id.ivEmpty, 1);
        viewsWithIds.put(R.id.tvNoDataTitle, 2);
        viewsWithIds.put(R.id.tvNoDateSubtitle, 3);
        viewsWithIds.put(R.id.btnAction, 4);
    }

    /**
     * Holds slot 0, which the superclass constructor does not take. Its binding tag is cleared
     * right after it is assigned.
     */
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1;

    public NoDataBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private NoDataBinding(DataBindingComponent bindingComponent, View root, Object[] bindingObjects) {
        // The button from slot 4 goes first because the superclass constructor lists it before the
        // image and the two text views.
        super(bindingComponent, root, 0, (com.google.android.material.button.MaterialButton) bindingObjects[4], (android.widget.ImageView) bindingObjects[1], (com.google.android.material.textview.MaterialTextView) bindingObjects[2], (com.google.android.material.textview.MaterialTextView) bindingObjects[3]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindingObjects[0];
        this.rootLayout.setTag(null);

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

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
