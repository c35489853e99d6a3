/*
 * Data binding class for a layout with no variables. mapBindings fills a four-slot array, and the
 * constructor casts slots 1 to 3 into the public views. The dirty flag only records a pending
 * rebind: invalidateAll sets it and requests a rebind, hasPendingBindings reads it, and
 * executeBindings clears it, each under the instance lock.
 */
package wb;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavio.womancalendar.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binds ac_question_symptoms for the older symptom question. Slot 0 is the root, matched by its layout tag; slots 1..3 are found by id.
 */
public class ActivitySyteRenBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnSave, 1);
        sViewsWithIds.put(R.id.btnClose, 2);
        sViewsWithIds.put(R.id.rvSymptoms, 3);
    }

    public final MaterialButton btnSave;
    public final MaterialButton btnClose;
    public final RecyclerView rvSymptoms;

    public ActivitySyteRenBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is one more than the highest slot (3).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivitySyteRenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, since there are none to watch.
        super(bindingComponent, root, 0);
        this.btnSave = (MaterialButton) bindings[1];
        this.btnClose = (MaterialButton) bindings[2];
        this.rvSymptoms = (RecyclerView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, and with no variables it just marks that a rebind is
                // pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to set, so a pass only clears the flag, and hasPendingBindings then
            // returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
