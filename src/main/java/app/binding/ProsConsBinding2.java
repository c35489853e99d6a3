/*
 * Finds the views of a layout with pros and cons sections by index and hands them to
 * ProsConsBaseBinding. On the first binding pass it applies window insets as margins to the action
 * button and spacer. Dirty state is a single long guarded by the instance lock and shared by
 * invalidateAll(), hasPendingBindings() and executeBindings().
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import app.util.InsetsUtils;

public class ProsConsBinding2 extends ProsConsBaseBinding{

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // view id -> index in the bindings array
        SparseIntArray sparseIntArray = new SparseIntArray();
        // Slots 0 to 2 are absent from this table, so mapBindings fills them from view tags
        // instead of IDs. Those are the three views whose tags the constructor later clears.
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(ru.evtatia.sdk.auth.R.id.tvTitle, 3);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.clCons, 4);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.ivGirl, 5);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.guidelineVerticalCons, 6);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.tvWithoutClover, 7);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.tvConFirst, 8);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.tvConSecond, 9);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.tvConThird, 10);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.guidelineVerticalHalf, 11);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.guidelineVertical, 12);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.clPros, 13);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.ivClover, 14);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.tvProFirst, 15);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.tvProSecond, 16);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.tvProThird, 17);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.tvProFourth, 18);
    }

    public ProsConsBinding2(DataBindingComponent bindingComponent, View root) {
        // 19 is the length of the bindings array, slots 0 to 18, which matches the highest index
        // in the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    /**
     * Slot 0, the root, lands in bottomLayout, slot 13 (clPros) in middleLayout and slot 4
     * (clCons) in topLayout. Guideline slots 12, 6 and 11 become endGuideline, middleGuideline and
     * startGuideline, and image slots 14 and 5 become startImage and endImage.
     */
    private ProsConsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[2]
            , (ConstraintLayout) bindings[4]
            , (ConstraintLayout) bindings[13]
            , (ConstraintLayout) bindings[0]
            , (Guideline) bindings[12]
            , (Guideline) bindings[6]
            , (Guideline) bindings[11]
            , (ImageView) bindings[14]
            , (ImageView) bindings[5]
            , (Space) bindings[1]
            , (MaterialTextView) bindings[3]
            , (MaterialTextView) bindings[7]
            , (MaterialTextView) bindings[8]
            , (MaterialTextView) bindings[9]
            , (MaterialTextView) bindings[10]
            , (MaterialTextView) bindings[15]
            , (MaterialTextView) bindings[16]
            , (MaterialTextView) bindings[17]
            , (MaterialTextView) bindings[18]
            );
        // The three views located by tag have their tags cleared once resolved. setRootTag(root)
        // then ties the root to this binding, and invalidateAll() schedules the first
        // executeBindings() pass.
        this.actionButton.setTag(null);
        this.bottomLayout.setTag(null);
        this.spacer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Starts with every bit set, so hasPendingBindings() reports pending work until the first pass. invalidateAll() then sets
     * it to 0x1.
     */
    private long dirtyFlags = -1l;

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                // This is true from construction until executeBindings() clears the flags, and
                // true again after each invalidateAll().
                return dirtyFlags != 0;
            }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1l;
            }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the lock, then applied outside it. An invalidateAll() call during
        // the pass sets the bit again instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // insets are applied once, on the first binding pass
        if ((dirtyFlags & 0x1l) != 0) {
            // applyInsetsAsMargin takes four booleans: actionButton sets only the last and spacer
            // only the second, so each view takes a different inset edge.
            InsetsUtils.applyInsetsAsMargin(this.actionButton, false, false, false, true);
            InsetsUtils.applyInsetsAsMargin(this.spacer, false, true, false, false);
        }
    }
}
