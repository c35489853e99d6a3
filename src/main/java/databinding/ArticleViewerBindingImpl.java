/*
 * Fills the article-viewer fields from the inflated tree. Unlike the layouts whose root is only
 * tagged, this root is itself a field. Slot 0 is passed as coordinatorLayout, and slots 1 to 8
 * come from the id table. After construction, the dirty flag is the only mutable state, set by
 * invalidateAll and cleared by executeBindings.
 */
package databinding;

import android.view.View;

import com.gartavio.womancalendar.R;

/**
 * Binding for ac_article_viewer, a layout without binding expressions: the root and the views
 * found by id fill the fields of ArticleViewerBinding.
 */
public class ArticleViewerBindingImpl extends ArticleViewerBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The ids start at slot 1 because mapBindings puts the root in slot 0.
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.collapsingToolbar, 2);
        sViewsWithIds.put(R.id.ivCover, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.tvToolbarTitle, 5);
        sViewsWithIds.put(R.id.tvTitle, 6);
        sViewsWithIds.put(R.id.tvContent, 7);
        sViewsWithIds.put(R.id.btnShare, 8);
    }

    public ArticleViewerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 9 is the root plus the eight ids above; the count and the table must change
        // together.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ArticleViewerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (View) bindings[8]
        );
        // coordinatorLayout is the root, so this clears the root's tag before setRootTag stores
        // the binding on it.
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        // Schedules one pass. Because it only clears the flag, all fields keep whatever the layout
        // set.
        invalidateAll();
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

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
