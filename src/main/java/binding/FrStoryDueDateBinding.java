/*
 * Binds the due-date story layout onto CycleDatesBindingBase. Six text views are found by id into
 * slots 2 to 7 and passed in slot order: the previous, current and next day, then their three
 * month labels. Slots 0 and 1 are not passed to the base. The constructor ends with invalidateAll,
 * and executeBindings simply clears that flag.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartavio.womancalendar.R;

import ui.binding.CycleDatesBindingBase;

/**
 * Binding for fr_story_due_date, a layout without binding expressions. Slot 0 is the root, slot 1
 * the card found by its binding tag; the day and month texts are found by id (tvDay/tvMonth hold the due date itself).
 */
public class FrStoryDueDateBinding extends CycleDatesBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Indexes start at 2 because slots 0 and 1 are left for views located without an id entry.
        sViewsWithIds.put(R.id.tvPrevDay, 2);
        sViewsWithIds.put(R.id.tvDay, 3);
        sViewsWithIds.put(R.id.tvNextDay, 4);
        sViewsWithIds.put(R.id.tvPrevDayMonth, 5);
        sViewsWithIds.put(R.id.tvMonth, 6);
        sViewsWithIds.put(R.id.tvNextDayMonth, 7);
    }

    /**
     * Every bit starts set; the constructor's invalidateAll replaces this with 1.
     */
    private long mDirtyFlags = -1L;

    public FrStoryDueDateBinding(DataBindingComponent bindingComponent, View root) {
        // 8 slots: the two non-id slots plus the six ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FrStoryDueDateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The day texts (slots 2 to 4) come before the month texts (slots 5 to 7). All six are
        // AppCompatTextView, so a swap still compiles but moves a label.
        super(bindingComponent, root, 0,
                (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[5],
                (AppCompatTextView) bindings[6],
                (AppCompatTextView) bindings[7]);
        setRootTag(root);
        invalidateAll();
    }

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
