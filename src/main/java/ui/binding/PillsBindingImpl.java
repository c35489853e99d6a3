/*
 * Connects twelve views of one layout to the fields of PillsBinding. These include a save button,
 * two constraint-layout rows each with a card, an image and a name text view, a pill image and a
 * linear layout. The public constructor has mapBindings fill twelve slots using the id table. The
 * private constructor casts the slots into the superclass fields and keeps the root itself. A
 * dirty flag guarded by the instance lock records pending rebinds, and executeBindings only clears
 * it because no expressions are bound.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PillsBindingImpl extends PillsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.ivPill, 1);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.llPills, 2);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.clTodayPill, 3);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.cvTodayTag, 4);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.ivTodayTag, 5);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.tvTodayTagName, 6);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.clYesterdayPill, 7);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.cvYesterdayTag, 8);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.ivYesterdayTag, 9);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.tvYesterdayTagName, 10);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.btnSave, 11);
    }
    // views
    @Nullable
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * All bits are set at start, so hasPendingBindings is true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public PillsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root plus the eleven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private PillsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order. For example, btnSave from slot 11 is
        // first, and the today row from slot 3 comes before the yesterday row from slot 7.
        super(bindingComponent, root, 0
                , (com.google.android.material.button.MaterialButton) bindings[11]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (com.google.android.material.card.MaterialCardView) bindings[4]
                , (com.google.android.material.card.MaterialCardView) bindings[8]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.LinearLayout) bindings[2]
                , (com.google.android.material.textview.MaterialTextView) bindings[6]
                , (com.google.android.material.textview.MaterialTextView) bindings[10]
        );
        // Slot 0 is not passed to the superclass, so the root is kept in this class's own nullable
        // field.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout's binding tag on the root after mapBindings has read it.
        this.rootLayout.setTag(null);
        // Ties the root to this binding for later lookup from the view.
        setRootTag(root);
        // Sets bit 0 and requests a rebind, which only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value, including the initial -1, reports a pending rebind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so a rebind only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
}
