/*
 * Data binding for the basal temperature screen. The AppBarBinding base holds the screen's app
 * bar, scroll content, measured-at and value fields, and delete and save buttons. A static table
 * gives each view id a slot in the array that mapBindings fills, with the root in slot 0. The
 * private constructor casts each slot to the view type the base expects. The layout has no
 * variables, so the dirty flag only records whether the first binding is still pending, and
 * executeBindings just clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartavio.womancalendar.R;

public class BasalTemperatureBinding extends AppBarBinding  {

    /**
     * No included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers must match the casts in the private constructor; for example, btnDelete is
        // slot 8 and is cast to MaterialButton.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 1);
        sViewsWithIds.put(R.id.topAppBar, 2);
        sViewsWithIds.put(R.id.scrollableContent, 3);
        sViewsWithIds.put(R.id.tilMeasuredAt, 4);
        sViewsWithIds.put(R.id.tvMeasuredAt, 5);
        sViewsWithIds.put(R.id.tilZalvoTia, 6);
        sViewsWithIds.put(R.id.edtZalvoTia, 7);
        sViewsWithIds.put(R.id.btnDelete, 8);
        sViewsWithIds.put(R.id.btnSave, 9);
    }
    // 0 when nothing is pending; 0x1 requests the initial binding
    private long mDirtyFlags = -1L;
    public BasalTemperatureBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 10: the root in slot 0 plus slots 1 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private BasalTemperatureBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[2]
            , (com.gartavio.womancalendar.extras.CustomAutoCompleteTextView) bindings[5]
            );
        // The layout's own tag is cleared before setRootTag stores this binding on the root view.
        this.rootView.setTag(null);
        setRootTag(root);
        // Setting the flag makes the first rebind run executeBindings.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        // The flag is guarded by this object's lock, which hasPendingBindings and executeBindings
        // also take.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from invalidateAll until executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so the step only clears the flag.
            mDirtyFlags = 0;
        }
    }
}
