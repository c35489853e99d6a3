/*
 * Concrete binding for a note item layout, extending PhotoItemBaseBinding. The public constructor
 * calls mapBindings to collect four views into an array, and the private constructor casts them
 * into the superclass fields, tags the root and schedules a first rebind. dirtyFlags, guarded by
 * this object's lock, records pending work.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.gartavio.womancalendar.R;

public class NoteItemBinding extends PhotoItemBaseBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 has no entry here, so
     * mapBindings fills it from the view's tag instead of an id.
     */
    @Nullable
    private static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        viewIdToIndex.put(R.id.ivNoteTypeIcon, 1);
        viewIdToIndex.put(R.id.tvNoteTag, 2);
        viewIdToIndex.put(R.id.tvCount, 3);
    }

    private long dirtyFlags;

    public NoteItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 is the highest mapped slot (3) plus one.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdToIndex));
    }

    private NoteItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // contentLayout is the superclass field set from bindings[0], so its tag can be cleared only
        // after this call. Each cast must match the layout's view type.
        super(bindingComponent, root, 0, (ShapeableImageView) bindings[1], (LinearLayout) bindings[0], (MaterialTextView) bindings[3], (MaterialTextView) bindings[2]);
        // The value -1 marks every bit dirty until invalidateAll narrows it to 1. executeBindings
        // then sets it to 0, after which hasPendingBindings returns false.
        this.dirtyFlags = -1L;
        contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) { this.dirtyFlags = 0L; }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) { this.dirtyFlags = 0x1L; }
        requestRebind();
    }
}
