/*
 * Binds a symptom card layout that has no variables: the constructor maps the root and three id'd
 * views into slots and passes them to the card base, and the dirty flag only tracks whether a pass
 * is owed.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.gartavio.womancalendar.R;

public class SymptomItemBinding extends CardBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The card, image and name text take slots 1 to 3; the root is read from slot 0 without an
        // entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cvSymptom, 1);
        sViewsWithIds.put(R.id.ivSymptom, 2);
        sViewsWithIds.put(R.id.tvSymptomName, 3);
    }

    /**
     * -1 sets every bit, so hasPendingBindings() reports pending work until executeBindings() runs.
     */
    private long mDirtyFlags = -1L;

    public SymptomItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 4 slots: the root plus the three ids.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SymptomItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            );
        // Clears the tag on the inherited rootLayout view, then setRootTag tags the root with this
        // binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                // Nothing to apply for this layout, so executeBindings() only clears the flag.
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

    /**
     * Resets the flags to 0x1 rather than -1; either is nonzero, so hasPendingBindings() turns
     * true until the pass that requestRebind() schedules runs.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
