/*
 * Extends ViewDataBinding directly and keeps five views found by id in public fields, plus the
 * root, cast to LinearLayout, in a private one. The public constructor has mapBindings fill a
 * six-slot array. The private constructor casts each slot into its field, clears the root's tag,
 * registers the binding on the root and invalidates it. The only state is a dirty-flag long, set
 * by invalidateAll, cleared by executeBindings and read by hasPendingBindings, all under the
 * binding's monitor.
 */
package ui.binding;

import android.view.View;

/**
 * Binding for ac_stories_all, a layout without binding expressions; its views are only looked up by id.
 */
public class AcStoriesAllBinding extends androidx.databinding.ViewDataBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.rvAllStories, 1);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.retryButton, 2);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.toolbar, 3);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.pgLoading, 4);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.llFailedState, 5);
    }

    public final androidx.recyclerview.widget.RecyclerView rvAllStories;
    public final com.google.android.material.button.MaterialButton retryButton;
    public final com.google.android.material.appbar.MaterialToolbar toolbar;
    public final android.widget.ProgressBar pgLoading;
    public final android.widget.LinearLayout llFailedState;
    /**
     * Holds slot 0. The cast throws ClassCastException if the layout's root is not a LinearLayout.
     */
    private final android.widget.LinearLayout rootLayout;

    public AcStoriesAllBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the root, slots 1 to 5 the views with ids.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private AcStoriesAllBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rvAllStories = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.retryButton = (com.google.android.material.button.MaterialButton) bindings[2];
        this.toolbar = (com.google.android.material.appbar.MaterialToolbar) bindings[3];
        this.pgLoading = (android.widget.ProgressBar) bindings[4];
        this.llFailedState = (android.widget.LinearLayout) bindings[5];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this binding.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Declared after the constructors, but initialized before their bodies run, so the
     * constructor's invalidateAll replaces -1 with 1.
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
            // True from construction, or from any invalidateAll, until the next executeBindings.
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
