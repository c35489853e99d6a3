/*
 * Binds the symptoms question layout. mapBindings fills a four-slot array, the constructor casts
 * slots 1 to 3 into public fields, and then it requests a first rebind. The layout has no
 * variables, so executeBindings only zeroes the dirty flag, which hasPendingBindings reads under
 * the same lock.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavio.womancalendar.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binds fr_question_symptoms. Slot 0 is the root, matched by its layout tag; slots 1..3 are found by id.
 */
public class FrQuestionSymptomsBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each id maps to the array index where its view lands; these are the indexes the private
        // constructor reads.
        sViewsWithIds.put(R.id.tvPredicted, 1);
        sViewsWithIds.put(R.id.rvSymptoms, 2);
        sViewsWithIds.put(R.id.btnApply, 3);
    }

    /**
     * Set once in the constructor from slot 1 and never reassigned.
     */
    public final TextView tvPredicted;
    public final RecyclerView rvSymptoms;
    public final MaterialButton btnApply;

    public FrQuestionSymptomsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is one more than the highest slot (3).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FrQuestionSymptomsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields; this layout has none.
        super(bindingComponent, root, 0);
        this.tvPredicted = (TextView) bindings[1];
        this.rvSymptoms = (RecyclerView) bindings[2];
        this.btnApply = (MaterialButton) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the lock so that a concurrent invalidateAll or executeBindings is seen
            // consistently.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
