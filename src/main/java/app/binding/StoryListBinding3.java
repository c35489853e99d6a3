/*
 * Binds a story list layout to RecyclerTextBinding. The title is found by id in slot 1, the
 * RecyclerView in slot 2, and the tagged root ConstraintLayout in slot 0 is held locally. A
 * binding pass performs no view updates; it only resets the dirty flag.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.evtatia.sdk.auth.R;

public class StoryListBinding3 extends RecyclerTextBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();

    static {
        viewsWithIds.put(R.id.tvTitle, 1);
        viewsWithIds.put(com.gartavio.womancalendar.R.id.rvStoryList, 2);
    }

    private final ConstraintLayout rootLayout;
    /**
     * Ends construction at 1 after invalidateAll, and drops to 0 once executeBindings has run.
     */
    private long dirtyFlags = -1;

    public StoryListBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private StoryListBinding3(DataBindingComponent bindingComponent, View root, Object[] bindingObjects) {
        // The RecyclerView in slot 2 is passed before the TextView in slot 1, following the
        // superclass parameter order.
        super(bindingComponent, root, 0, (androidx.recyclerview.widget.RecyclerView) bindingObjects[2], (android.widget.TextView) bindingObjects[1]);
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
