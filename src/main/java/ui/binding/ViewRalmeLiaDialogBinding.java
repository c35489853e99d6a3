/*
 * Builds the binding for a bottom sheet of levels: mapBindings finds the drag handle, toolbar and
 * list by id, and the constructor passes them with the ConstraintLayout root to the bottom sheet
 * base binding. It then tags the root so the binding can be recovered from the view. The dirty
 * flag is the only state: it is fully set at creation, set to one bit by invalidateAll along with
 * a rebind request, and zeroed by the pass.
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
 * Views of view_landador_level_dialog with an id, passed to BottomSheetBinding, whose fields the screen reads. The root is slot 0; the others are found
 * by id. There is nothing to bind, so executeBindings only clears the flags.
 */
public class ViewRalmeLiaDialogBinding extends app.binding.BottomSheetBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.dragHandle, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.rvLevels, 3);
    }

    private long mDirtyFlags = -1L;

    @SuppressLint("RestrictedApi")
    public ViewRalmeLiaDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four cells cover the root in slot 0 plus the three ids in slots 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    @SuppressLint("RestrictedApi")
    private ViewRalmeLiaDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes the list before the toolbar, so slot 3 comes ahead of slot 2 here. The
        // order follows that constructor, not the id table.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.google.android.material.bottomsheet.BottomSheetDragHandleView) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (com.google.android.material.appbar.MaterialToolbar) bindings[2]);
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
