/*
 * Exposes five text views of an inflated layout: one title and four stage labels for the previous,
 * current, next and following stage. mapBindings fills six slots from the root, and the private
 * constructor casts slots 1 to 5. It then stores the binding on the root and requests a first
 * pass. The three flag methods keep one pending bit under the instance lock.
 */
package ui.binding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartavio.womancalendar.R;

/**
 * Views of ac_backup_restore with an id, as public final fields. The root is slot 0; the others are found
 * by id. There is nothing to bind, so executeBindings only clears the flags.
 */
public class AcBackupRestoreBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvPrevStage;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvCurrentStage;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvNextStage;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvNextOfNextStage;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvTitle;

    /**
     * Ids map to slots 1 to 5; R.id.tvNextOfNextStage gets 4, so bindings[4] fills that field.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tvPrevStage, 1);
        sViewsWithIds.put(R.id.tvCurrentStage, 2);
        sViewsWithIds.put(R.id.tvNextStage, 3);
        sViewsWithIds.put(R.id.tvNextOfNextStage, 4);
        sViewsWithIds.put(R.id.tvTitle, 5);
    }

    /**
     * Zero means no pass is pending.
     */
    private long mDirtyFlags = -1L;

    @SuppressLint("RestrictedApi")
    public AcBackupRestoreBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, the root plus five ids; each cast below throws ClassCastException if the view
        // with that id is of another type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    @SuppressLint("RestrictedApi")
    private AcBackupRestoreBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvPrevStage = (com.google.android.material.textview.MaterialTextView) bindings[1];
        this.tvCurrentStage = (com.google.android.material.textview.MaterialTextView) bindings[2];
        this.tvNextStage = (com.google.android.material.textview.MaterialTextView) bindings[3];
        this.tvNextOfNextStage = (com.google.android.material.textview.MaterialTextView) bindings[4];
        this.tvTitle = (com.google.android.material.textview.MaterialTextView) bindings[5];
        setRootTag(root);
        // Leaves mDirtyFlags at 1 until executeBindings clears it.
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
        // Runs outside the lock, so scheduling does not hold this binding's monitor.
        requestRebind();
    }
}
