/*
 * mapBindings maps the inflated view_score_feature_dialog views into a seven-slot array, using
 * sViewsWithIds to place each id. The private constructor passes slots 1 to 6 to
 * ScoreFeatureBinding and keeps slot 0, the root, as rootLayout. It then clears the root's plain
 * tag, tags the root with this binding and marks it dirty.
 */
package databinding;

import android.view.View;

/**
 * Binding for view_score_feature_dialog, a layout without binding expressions: the views are found by id into the
 * fields of ScoreFeatureBinding.
 */
public class ScoreFeatureBindingImpl extends ScoreFeatureBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each number is both the array slot and the argument position in super. For example,
        // btnScore3 goes to slot 4, which is the fourth button passed, so it lands in btnScore3.
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.btnSubmit, 1);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.btnScore1, 2);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.btnScore2, 3);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.btnScore3, 4);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.btnScore4, 5);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.btnScore5, 6);
    }
    private final android.widget.LinearLayout rootLayout;

    public ScoreFeatureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots: six ids plus the root at 0.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ScoreFeatureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so the base watches no observable values.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[6]
        );
        // The cast requires the root to be a LinearLayout.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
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
