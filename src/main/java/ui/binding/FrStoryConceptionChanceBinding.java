/*
 * Binds fr_story_conception_chance. The public constructor has mapBindings fill a two-slot array
 * from the root, and the private one keeps slot 1 as the subtitle, tags the root and schedules a
 * first pass. With no expressions in the layout, the dirty flags are the only state: invalidateAll
 * sets them, hasPendingBindings reports them and executeBindings clears them.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartavio.womancalendar.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for fr_story_conception_chance, a layout without binding expressions. Slot 0 is the
 * root; the subtitle text is found by id.
 */
public class FrStoryConceptionChanceBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 1 is the index the constructor casts to MaterialTextView, so the count of 2 passed
        // to mapBindings must stay above it.
        sViewsWithIds.put(R.id.subtitle, 1);
    }

    public final MaterialTextView subtitle;

    private long mDirtyFlags = -1L;

    public FrStoryConceptionChanceBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FrStoryConceptionChanceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of zero means no observable fields are tracked.
        super(bindingComponent, root, 0);
        this.subtitle = (MaterialTextView) bindings[1];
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
