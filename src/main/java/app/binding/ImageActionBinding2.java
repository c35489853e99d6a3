/*
 * Concrete binding for a button bar layout. Four views are found by their binding tags and one by
 * id, and all five are passed to the ButtonBarBinding constructor. invalidateAll sets dirty bit
 * 0x1 and schedules a rebind. executeBindings then takes and clears the flags under lock and, when
 * that bit is set, passes the primary button, close button and spacer to
 * InsetsUtils.applyInsetsAsMargin.
 */
package app.binding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ru.evtatia.sdk.auth.R;
import app.util.InsetsUtils;

public class ImageActionBinding2 extends ButtonBarBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // tvTitle carries no binding tag, so mapBindings places it by id in slot 4, the one slot
        // after the tagged views 0 to 3.
        sViewsWithIds.put(R.id.tvTitle, 4);
    }
    private long mDirtyFlags = -1L;
    @SuppressLint("RestrictedApi")
    public ImageActionBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    @SuppressLint("RestrictedApi")
    private ImageActionBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indexes decide which view fills which field: slot 3 is the MaterialButton, slot 0
        // the ConstraintLayout and slot 4 the title. A change to the layout's tags or to the id
        // map above must change these indexes too.
        super(bindingComponent, root, 0 , (MaterialButton) bindings[3], (ConstraintLayout) bindings[0], (ImageButton) bindings[2], (Space) bindings[1], (MaterialTextView) bindings[4]);
        this.primaryButton.setTag(null);
        this.container.setTag(null);
        this.closeButton.setTag(null);
        this.spacer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Worked case: after the constructor the flags are 0x1, and 0x1 & 0x1 is non-zero, so the
        // three calls run. A later pass with no new invalidateAll sees 0 and skips them.
        if ((dirtyFlags & 0x1L) != 0) {
            InsetsUtils.applyInsetsAsMargin(this.primaryButton, false, false, false, true);
            InsetsUtils.applyInsetsAsMargin(this.closeButton, false, true, false, false);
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
