/*
 * Exposes the toolbar, container and save button of ac_symptom_list as typed fields. mapBindings
 * fills a four-slot array, and the private constructor casts those slots into the fields before it
 * tags the root and calls invalidateAll. mDirtyFlags, guarded by the instance lock, then tracks
 * whether a binding pass is pending.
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
 * Views of ac_symptom_list with an id, as public final fields. The root is slot 0; the others are found
 * by id. There is nothing to bind, so executeBindings only clears the flags.
 */
public class AcSymptomListBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;
    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnSave;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.btnSave, 3);
    }

    /**
     * Starts at -1, so the binding counts as pending until the first executeBindings sets it to 0.
     */
    private long mDirtyFlags = -1L;

    @SuppressLint("RestrictedApi")
    public AcSymptomListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0 plus the three ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    @SuppressLint("RestrictedApi")
    private AcSymptomListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.toolbar = (com.google.android.material.appbar.MaterialToolbar) bindings[1];
        this.container = (android.widget.LinearLayout) bindings[2];
        this.btnSave = (com.google.android.material.button.MaterialButton) bindings[3];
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
            // True from construction until executeBindings runs, and again after each
            // invalidateAll: -1 or 1 give true, 0 gives false.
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
