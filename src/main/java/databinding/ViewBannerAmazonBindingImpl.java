/*
 * mapBindings places the inflated view_banner_amazon views into an eight-slot array by
 * sViewsWithIds. The private constructor passes slots 1 to 7 to ViewBannerAmazonBinding, keeps the
 * root from slot 0 as rootLayout and clears its plain tag. It then tags the root with this binding
 * and calls invalidateAll.
 */
package databinding;

import android.view.View;

/**
 * Binding for view_banner_amazon, a layout without binding expressions: the views are found by id into the
 * fields of ViewBannerAmazonBinding.
 */
public class ViewBannerAmazonBindingImpl extends ViewBannerAmazonBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot numbers match super's view arguments. For example, btnClose is slot 7, the seventh
        // view passed, and is cast to ImageButton.
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.container, 1);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.ivImage, 2);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.ivLogo, 3);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.tvTitle, 4);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.tvSubtitle, 5);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.tvAction, 6);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.btnClose, 7);
    }
    private final android.widget.LinearLayout rootLayout;

    public ViewBannerAmazonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eight slots: seven ids plus the root at 0.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewBannerAmazonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageButton) bindings[7]
        );
        // The cast requires the root to be a LinearLayout, so it is a different view from
        // container in slot 1, which is cast to FrameLayout.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * It starts with all bits set, then the constructor's invalidateAll sets it to 1;
     * executeBindings clears it to 0.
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
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
