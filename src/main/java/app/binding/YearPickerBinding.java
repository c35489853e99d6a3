/*
 * Concrete binding for a layout whose primary button, container and spacer are found by binding
 * tags and whose title, NumberPicker and info text are found by id; all are handed to
 * NumberPickerBinding. invalidateAll sets dirty bit 0x1 and schedules a rebind. executeBindings
 * snapshots and clears the flags under lock and, when the bit is set, passes the button and spacer
 * to InsetsUtils.applyInsetsAsMargin.
 */
package app.binding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import eu.rekisoft.android.numberpicker.NumberPicker;

import ru.evtatia.sdk.auth.R;
import app.util.InsetsUtils;

public class YearPickerBinding extends NumberPickerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These three views carry no binding tag, so mapBindings places them by id in slots 3 to
        // 5; the ids come from two R classes.
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.yearPicker, 4);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.tvInfo, 5);
    }
    private long mDirtyFlags = -1L;
    @SuppressLint("RestrictedApi")
    public YearPickerBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 to 2 for the tagged views and 3 to 5 for the id-mapped ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    @SuppressLint("RestrictedApi")
    private YearPickerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The text views are passed as slot 5 (tvInfo) before slot 3 (tvTitle). Both are
        // MaterialTextView, so swapping these indexes compiles but binds the wrong text.
        super(bindingComponent, root, 0 , (MaterialButton) bindings[2], (ConstraintLayout) bindings[0], (Space) bindings[1], (MaterialTextView) bindings[5], (MaterialTextView) bindings[3], (NumberPicker) bindings[4]);
        this.primaryButton.setTag(null);
        this.container.setTag(null);
        this.spacer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing under the lock that invalidateAll also takes means a request made while the
            // calls below run sets the bit again and is handled on the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Worked case: the constructor leaves the flags at 0x1, so the first pass makes both
        // calls. A pass with no new invalidateAll finds 0 and does nothing.
        if ((dirtyFlags & 0x1L) != 0) {
            InsetsUtils.applyInsetsAsMargin(this.primaryButton, false, false, false, true);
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
