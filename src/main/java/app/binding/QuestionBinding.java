/*
 * Binds a question screen. An eight-slot array from mapBindings is cast into QuestionBindingBase,
 * and on the first binding pass window insets are applied as margin to the button and to the
 * spacer. Slots 0 to 2 hold the tagged root, spacer and button, and slots 3 to 7 hold the header
 * and four texts found by id. The constructor ends with invalidateAll, whose single bit
 * executeBindings consumes under lock.
 */
package app.binding;

import android.view.View;

import app.util.InsetsUtils;

public class QuestionBinding extends QuestionBindingBase  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.llHeader, 3);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.tvLabel, 5);
        sViewsWithIds.put(ru.evtatia.sdk.auth.R.id.tvSubtitle, 7);
        sViewsWithIds.put(ru.evtatia.sdk.auth.R.id.tvTitle, 6);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.tvUserAnswer, 4);
    }

    public QuestionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eight slots, since the highest id index is 7, for tvSubtitle.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private QuestionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Texts are passed as label, subtitle, title and user answer, that is slots 5, 7, 6 and 4.
        // The casts cannot check this order because all four share one type.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.Space) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            );
        // Clears the tags of exactly the three tagged views in slots 0 to 2.
        this.button.setTag(null);
        this.root.setTag(null);
        this.spacer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    // Invalidate all binding fields.
    private long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags together under the lock keeps an invalidation made
            // during the pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
                InsetsUtils.applyInsetsAsMargin(this.button, false, false, false, true);
                InsetsUtils.applyInsetsAsMargin(this.spacer, false, true, false, false);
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
