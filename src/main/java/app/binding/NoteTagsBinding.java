/*
 * Binds a LinearLayout that holds a note type label and a RecyclerView of tags, passing the three
 * views to the AbstractRecyclerBinding base. The constructor maps and tags the views and requests
 * a rebind, and the resulting executeBindings pass only clears the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.gartavio.womancalendar.R;

public class NoteTagsBinding extends AbstractRecyclerBinding {
    // runtime
    private long dirtyFlags = -1;

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tvNoteType, 1);
        viewIdMap.put(R.id.rvNoteTags, 2);
    }

    public NoteTagsBinding(DataBindingComponent bindingComponent, View root) {
        // The root LinearLayout fills slot 0 through its binding tag, and the label and list fill
        // slots 1 and 2 by id. The count 3 covers exactly these slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }

    private NoteTagsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (RecyclerView) bindings[2]
                , (MaterialTextView) bindings[1]
        );
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // After this, hasPendingBindings returns false until the next invalidateAll.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
