/*
 * Binds eleven views of one layout, including a symptom RecyclerView, a linked text view and a
 * view-more button, to PhaseBinding. mapBindings fills eleven slots. Slots 1 and 2 come from
 * binding tags and slots 3 to 10 from the id table. The constructor casts every slot into the
 * superclass fields and clears the tags on the tagged views. Each rebind triggered by
 * invalidateAll passes buttonViewMore and spacer to WindowInsetsHelper.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.WindowInsetsHelper;

public class PhaseBindingImpl extends PhaseBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.tvTopTitle, 3);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.tvTopSubtitle, 4);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.llPhase, 5);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.tvPhase, 6);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.tvPhaseEmoji, 7);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.tvTitle, 8);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.tvSubtitle, 9);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.rvSymptoms, 10);
    }
    /**
     * Starts with all bits set, which includes bit 0, so the first executeBindings applies the
     * insets.
     */
    private long mDirtyFlags = -1L;

    public PhaseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root, two tagged views and eight ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private PhaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order. For example, rvSymptoms from slot 10
        // comes fourth, and tvSubtitle from slot 9 is cast to MaterialLinkedTextView rather than
        // MaterialTextView.
        super(bindingComponent, root, 0
                , (com.google.android.material.button.MaterialButton) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.LinearLayout) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[10]
                , (android.widget.Space) bindings[1]
                , (com.google.android.material.textview.MaterialTextView) bindings[6]
                , (com.google.android.material.textview.MaterialTextView) bindings[7]
                , (com.gartavio.womancalendar.extras.MaterialLinkedTextView) bindings[9]
                , (com.google.android.material.textview.MaterialTextView) bindings[8]
                , (com.google.android.material.textview.MaterialTextView) bindings[4]
                , (com.google.android.material.textview.MaterialTextView) bindings[3]
        );
        // Only the root and the two tagged views have their binding tags cleared. Views found by
        // id keep their tags.
        this.buttonViewMore.setTag(null);
        this.rootLayout.setTag(null);
        this.spacer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and resets the flags together under the lock, so an invalidateAll that races
            // with the inset calls leaves bit 0 set for a later rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0 is the only flag this class tests, and only invalidateAll or the initial value
        // sets it.
        if ((dirtyFlags & 0x1L) != 0) {
                    // The two calls differ only in which single flag is passed as true.
                    WindowInsetsHelper.applyInsetsAsMargin(this.buttonViewMore, false, false, false, true);
                    WindowInsetsHelper.applyInsetsAsMargin(this.spacer, false, true, false, false);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the whole flag word with bit 0, since no other bit is used.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value, including the initial -1, means a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
