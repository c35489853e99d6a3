/*
 * Builds the intro binding with one mapBindings pass into a five-slot array and passes all five
 * slots, root included, to IntroBinding's constructor. Unlike the holiday paywall binding, the
 * root is also a field, rootContainer. The binding then tracks only a dirty-flag word, which
 * invalidateAll sets and executeBindings clears.
 */
package databinding;

import android.view.View;

/**
 * Binding for intro, a layout without binding expressions: the views are found by id into the
 * fields of IntroBinding.
 */
public class IntroBindingImpl extends IntroBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot 0 is absent from this map, because the root is placed there by its layout tag
        // rather than by id.
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.btnNext, 1);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.ivPelraVo, 2);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.tvStepTitle, 3);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.segmentedProgress, 4);
    }

    public IntroBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 5 is the highest mapped slot, 4, plus one.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private IntroBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.gartavio.womancalendar.extras.progress.SegmentedProgressView) bindings[4]
        );
        // Clears the root's plain tag left from inflation, which mapBindings used to find slot 0.
        // setRootTag then attaches the binding itself.
        this.rootContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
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
