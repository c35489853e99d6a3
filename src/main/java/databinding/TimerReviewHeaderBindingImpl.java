/*
 * mapBindings lays the inflated timer_review_header views into a seven-slot array by
 * sViewsWithIds. The private constructor passes slots 1 to 6 to TimerReviewHeaderBinding and
 * clears the plain tag on slot 0, the root. It then tags the root with this binding and calls
 * invalidateAll. The root itself is not kept in a field.
 */
package databinding;

import android.view.View;

/**
 * Binding for timer_review_header, a layout without binding expressions: the views are found by id into the
 * fields of TimerReviewHeaderBinding.
 */
public class TimerReviewHeaderBindingImpl extends TimerReviewHeaderBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot numbers equal argument positions in super. For example, tvSecondsUnits sits in slot
        // 4 and is the fourth text view passed.
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.tvMinutesTens, 1);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.tvMinutesUnits, 2);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.tvSecondsTens, 3);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.tvSecondsUnits, 4);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.tvMillisTens, 5);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.tvMillisUnits, 6);
    }

    public TimerReviewHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots, because the six ids take 1 to 6 and the root takes 0.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private TimerReviewHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
        );
        ((View) bindings[0]).setTag(null);
        // This runs after the root's plain tag has been cleared. Next, invalidateAll sets
        // mDirtyFlags to 1, so hasPendingBindings reports true until executeBindings runs.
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
