/*
 * Binds the story list layout to the story uuids base binding: mapBindings fills a two-cell array,
 * the RecyclerView from slot 1 goes to the base constructor, and the LinearLayout root from slot 0
 * stays private here. The root's layout tag is cleared and the root is tagged with this binding.
 * invalidateAll then schedules the first pass, which only zeroes the dirty flag.
 */
package ui.binding;

import android.view.View;

import binding.StoryUuidsListBinding;

/**
 * Binding for view_story_uuids_list, a layout without binding expressions; its list is only looked up by id.
 */
public class ViewTorsaVelListBinding extends StoryUuidsListBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.rvStoryList, 1);
    }

    private final android.widget.LinearLayout rootLayout;

    public ViewTorsaVelListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the root, slot 1 the list.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ViewTorsaVelListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.recyclerview.widget.RecyclerView) bindings[1]);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Although written below the constructor, this initialiser runs before the constructor body,
     * so invalidateAll leaves the flag at 1, not all bits.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
