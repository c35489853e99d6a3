/*
 * Builds an AppBarListBinding from four views cast out of a five-slot mapBindings array. The
 * constructor chain maps the views, casts them, tags the root with this binding and schedules a
 * first pass, in that order. A dirty-flag long, read and written only under the binding's monitor,
 * tracks whether that pass has run.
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
 * Views of ac_note_types_order with an id, passed to AppBarListBinding, whose fields the screen reads. The root is slot 0; the others are found
 * by id. There is nothing to bind, so executeBindings only clears the flags.
 */
public class AcNoteTypesOrderBinding extends ui.binding.AppBarListBinding {

    /**
     * Maps each view id to its array slot. Slot 0, the root, is not listed.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.coordinator, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
    }

    /**
     * -1 sets all bits, so the binding reports pending until the first pass.
     */
    private long mDirtyFlags = -1L;

    /**
     * Silences lint's RestrictedApi check for the library calls made in this constructor.
     */
    @SuppressLint("RestrictedApi")
    public AcNoteTypesOrderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Null is passed for included layouts, and 5 covers the root and the four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    @SuppressLint("RestrictedApi")
    private AcNoteTypesOrderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.material.appbar.AppBarLayout) bindings[1]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (com.google.android.material.appbar.MaterialToolbar) bindings[4]);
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
            // The comparison is made while the lock is held, so it sees the latest write from
            // invalidateAll or executeBindings.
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
