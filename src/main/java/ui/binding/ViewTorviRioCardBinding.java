/*
 * Wires a five-slot layout into its binding superclass: the public constructor has mapBindings
 * collect four views by id into an array, the private one hands them on, and a single dirty flag
 * records whether a rebind is pending.
 */
package ui.binding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.gartavio.womancalendar.R;

/**
 * Views of view_pregnancy_plan_card with an id, passed to ButtonImageTextBinding, whose fields the screen reads. The root is slot 0; the others are found
 * by id. There is nothing to bind, so executeBindings only clears the flags.
 */
public class ViewTorviRioCardBinding extends app.binding.ButtonImageTextBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each value is a slot in the array that mapBindings fills, and every slot must stay below
        // the count of 5 passed in the public constructor.
        sViewsWithIds.put(R.id.ivEmpty, 1);
        sViewsWithIds.put(R.id.tvNoDataTitle, 2);
        sViewsWithIds.put(R.id.tvNoDateSubtitle, 3);
        sViewsWithIds.put(R.id.btnAction, 4);
    }

    /**
     * Starts at -1, which hasPendingBindings reads as pending; the constructor's invalidateAll
     * replaces it with 1 right away.
     */
    private long mDirtyFlags = -1L;

    @SuppressLint("RestrictedApi")
    public ViewTorviRioCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    @SuppressLint("RestrictedApi")
    private ViewTorviRioCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in its own order, not slot order: slot 4, then 1, 3 and
        // 2. Renumbering a slot means changing its index here too.
        super(bindingComponent, root, 0
                , (com.google.android.material.button.MaterialButton) bindings[4]
                , (android.widget.ImageView) bindings[1]
                , (com.google.android.material.textview.MaterialTextView) bindings[3]
                , (com.google.android.material.textview.MaterialTextView) bindings[2]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
