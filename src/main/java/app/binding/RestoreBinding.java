/*
 * Binds a layout of a RecyclerView, a LinearLayout, a MaterialButton and ConstraintLayouts, and
 * adjusts the list and the LinearLayout for window insets. mapBindings fills five slots: two ids
 * at slots 3 and 4, and the three views without ids at 0, 1 and 2. invalidateAll sets bit 0x1 and
 * requests a rebind. executeBindings then applies a margin to the container and padding to the
 * list, once per invalidation.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.gartavio.womancalendar.R;

import app.util.InsetsUtils;

public class RestoreBinding extends ButtonListBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds;

    /**
     * Starts with every bit set, so the binding is pending until executeBindings first runs.
     */
    private long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.clRestore, 3);
        viewsWithIds.put(R.id.btnNext, 4);
    }

    public RestoreBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Five slots: the highest id index, 4, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private RestoreBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root_, @NonNull final Object[] bindings) {
        // Slot 0, the root, is passed for two base parameters, so two base fields refer to the
        // same view.
        super(bindingComponent, root_, 0
                , (MaterialButton) bindings[4]
                , (ConstraintLayout) bindings[3]
                , (ConstraintLayout) bindings[0]
                , (LinearLayout) bindings[2]
                , (RecyclerView) bindings[1]
                , (ConstraintLayout) bindings[0]
        );
        // views
        this.clBottom.setTag(null);
        // Together with the lines around it, clears the binding tags on the three views that were
        // mapped without ids.
        this.llContainer.setTag(null);
        this.rvItems.setTag(null);
        setRootTag(root_);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clears the flags while holding the lock, so an invalidation racing with the inset
            // calls still triggers a later pass.
            this.dirtyFlags = 0L;
        }
        if ((dirtyFlags & 0x1L) != 0) {

            InsetsUtils.applyInsetsAsMargin(this.llContainer, false, false, false, true);
            // The list is padded with the second and fourth flags true, while the container above
            // gets a margin with only the fourth flag.
            InsetsUtils.applyPaddingInsets(this.rvItems, false, true, false, true);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
