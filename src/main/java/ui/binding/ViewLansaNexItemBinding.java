/*
 * Builds the binding for one chart row: mapBindings finds five views by id, and the constructor
 * casts them and hands them, with the ConstraintLayout root, to the base binding. It then tags the
 * root so the binding can be found from the view. No view value is set here, and the dirty flag is
 * the only state: invalidateAll narrows it to one bit and requests a rebind, and the binding pass
 * resets it to zero.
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
 * Views of view_cycle_history_item with an id, passed to LansaNexChartBaseBinding, whose fields the screen reads. The root is slot 0; the others are found
 * by id. There is nothing to bind, so executeBindings only clears the flags.
 */
public class ViewLansaNexItemBinding extends app.binding.LansaNexChartBaseBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers index the array that mapBindings fills, and the largest, 5, is why the
        // constructor asks for six cells.
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.tvSubtitle, 2);
        sViewsWithIds.put(R.id.ivArrow, 3);
        sViewsWithIds.put(R.id.llChart, 4);
        sViewsWithIds.put(R.id.lansaNexChart, 5);
    }

    /**
     * -1 sets every bit, so hasPendingBindings reports true until the first binding pass.
     */
    private long mDirtyFlags = -1L;

    @SuppressLint("RestrictedApi")
    public ViewLansaNexItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    @SuppressLint("RestrictedApi")
    private ViewLansaNexItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameters, not slot order, so the chart in slot
        // 5 comes second. Title and subtitle share a type, so swapping slots 1 and 2 would still
        // run but switch their roles.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.gartavio.womancalendar.cycle.history.ui.adapter.holder.LansaNexChartView) bindings[5]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.LinearLayout) bindings[4]
                , (com.google.android.material.textview.MaterialTextView) bindings[1]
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
